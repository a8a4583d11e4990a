/*
 * Requests getMySchoolEvaluate for the given body and passes the result to onGetMySchoolEvaluate.
 * The request helper in the base presenter receives the model's observable, so this class only
 * pairs the call with its callback.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.MyCommentContract;
import com.jess.arms.di.scope.ActivityScope;

import okhttp3.RequestBody;

import javax.inject.Inject;

@ActivityScope
public class MyCommentPresenter extends LejBasePresenter<MyCommentContract.Model, MyCommentContract.View> {
    @Inject
    public MyCommentPresenter(MyCommentContract.Model model, MyCommentContract.View rootView) {
        super(model, rootView);
    }

    public void getMySchoolEvaluate(RequestBody requestBody) {
        request(mModel.getMySchoolEvaluate(requestBody), mRootView::onGetMySchoolEvaluate);
    }
}
