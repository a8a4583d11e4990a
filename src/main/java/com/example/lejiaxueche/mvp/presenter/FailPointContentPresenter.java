/*
 * Requests fail point content with the body the view builds and passes the result to
 * onGetFailPoint. This class adds no threading or error handling of its own; the shared request
 * helper in the base presenter receives the model's observable.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.FailPointContentContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class FailPointContentPresenter extends LejBasePresenter<FailPointContentContract.Model, FailPointContentContract.View> {
    @Inject
    public FailPointContentPresenter(FailPointContentContract.Model model, FailPointContentContract.View rootView) {
        super(model, rootView);
    }

    public void getFailPoint(RequestBody requestBody) {
        request(mModel.getFailPoint(requestBody), mRootView::onGetFailPoint);
    }
}
