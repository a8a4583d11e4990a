/*
 * Fetches the order list for the view's request body and delivers it to onGetMyOrder through the
 * shared request helper. The presenter adds no paging or caching, so each call is a fresh request.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.MyOrderContract;
import com.jess.arms.di.scope.ActivityScope;

import okhttp3.RequestBody;

import javax.inject.Inject;

@ActivityScope
public class MyOrderPresenter extends LejBasePresenter<MyOrderContract.Model, MyOrderContract.View> {
    @Inject
    public MyOrderPresenter(MyOrderContract.Model model, MyOrderContract.View rootView) {
        super(model, rootView);
    }

    public void getMyOrder(RequestBody requestBody) {
        request(mModel.getMyOrder(requestBody), mRootView::onGetMyOrder);
    }
}
