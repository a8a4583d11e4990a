/*
 * Forwards the view's request body to getExamRule and delivers the result to onGetExamRule through
 * the shared request helper. The presenter keeps no state, so the rules are fetched again on each
 * call.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.PreExamContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Loads the rules of the mock exam.
 */
@ActivityScope
public class PreExamPresenter extends LejBasePresenter<PreExamContract.Model, PreExamContract.View> {
    @Inject
    public PreExamPresenter(PreExamContract.Model model, PreExamContract.View rootView) {
        super(model, rootView);
    }

    public void getExamRule(RequestBody requestBody) {
        request(mModel.getExamRule(requestBody), mRootView::onGetExamRule);
    }
}
