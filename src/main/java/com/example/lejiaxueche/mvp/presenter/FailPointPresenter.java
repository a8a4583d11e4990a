/*
 * Loads the list of fail points: the view's request body goes to the model, and the shared request
 * helper delivers the resulting list to onGetFailPointList, the only entry point the view calls
 * here.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.FailPointContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class FailPointPresenter extends LejBasePresenter<FailPointContract.Model, FailPointContract.View> {
    @Inject
    public FailPointPresenter(FailPointContract.Model model, FailPointContract.View rootView) {
        super(model, rootView);
    }

    public void getFailPointList(RequestBody requestBody) {
        request(mModel.getFailPointList(requestBody), mRootView::onGetFailPointList);
    }
}
