/*
 * Fetches the exam route for the request body the view supplies and delivers the result to
 * onGetExamRoute through the shared request helper. The presenter holds no state beyond the model
 * and view it gets in its constructor.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.ExamRouteContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ExamRoutePresenter extends LejBasePresenter<ExamRouteContract.Model, ExamRouteContract.View> {
    @Inject
    public ExamRoutePresenter(ExamRouteContract.Model model, ExamRouteContract.View rootView) {
        super(model, rootView);
    }

    public void getExamRoute(RequestBody requestBody) {
        request(mModel.getExamRoute(requestBody), mRootView::onGetExamRoute);
    }
}
