/*
 * Serves two independent lists for one screen. The exchange records and the points bill each go
 * from request body to model call to their own view callback through the shared request helper, so
 * either can be refreshed without reloading the other.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.ExchangeRecordContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ExchangeRecordPresenter extends LejBasePresenter<ExchangeRecordContract.Model, ExchangeRecordContract.View> {
    @Inject
    public ExchangeRecordPresenter(ExchangeRecordContract.Model model, ExchangeRecordContract.View rootView) {
        super(model, rootView);
    }

    public void getExchangeRecord(RequestBody requestBody) {
        request(mModel.getExchangeRecord(requestBody), mRootView::onGetExchangeRecord);
    }

    public void getIntegralBill(RequestBody requestBody) {
        request(mModel.getIntegralBill(requestBody), mRootView::onGetIntegralBill);
    }
}
