/*
 * Pairs one model call, getCommodity, with one view callback, onGetCommodity, through the shared
 * request helper. The request body arrives from the view unchanged, and the presenter keeps no
 * state between calls.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.MyIntegralContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class MyIntegralPresenter extends LejBasePresenter<MyIntegralContract.Model, MyIntegralContract.View> {
    @Inject
    public MyIntegralPresenter(MyIntegralContract.Model model, MyIntegralContract.View rootView) {
        super(model, rootView);
    }

    public void getCommodity(RequestBody requestBody) {
        request(mModel.getCommodity(requestBody), mRootView::onGetCommodity);
    }
}
