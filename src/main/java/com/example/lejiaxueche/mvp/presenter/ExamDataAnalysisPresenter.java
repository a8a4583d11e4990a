/*
 * Turns one request body into one model call and hands the result to the view's
 * onGetExamDataAnalysis through the shared request helper.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.ExamDataAnalysisContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Loads the practice and mock exam figures of a subject.
 */
@ActivityScope
public class ExamDataAnalysisPresenter extends LejBasePresenter<ExamDataAnalysisContract.Model, ExamDataAnalysisContract.View> {
    @Inject
    public ExamDataAnalysisPresenter(ExamDataAnalysisContract.Model model, ExamDataAnalysisContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The body reaches the model as it is, so building its fields is the caller's job.
     */
    public void getExamDataAnalysis(RequestBody requestBody) {
        request(mModel.getExamDataAnalysis(requestBody), mRootView::onGetExamDataAnalysis);
    }
}
