/*
 * Backs one commodity page: getCommodityInfo sends the commodity details to onGetCommodityInfo,
 * and getExchangeByPoint requests an exchange by points and tells the view only that it succeeded.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.CommodityContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CommodityPresenter extends LejBasePresenter<CommodityContract.Model, CommodityContract.View> {
    @Inject
    public CommodityPresenter(CommodityContract.Model model, CommodityContract.View rootView) {
        super(model, rootView);
    }

    public void getCommodityInfo(RequestBody requestBody) {
        request(mModel.getCommodityInfo(requestBody), mRootView::onGetCommodityInfo);
    }

    public void getExchangeByPoint(RequestBody requestBody) {
        // The exchange answer is dropped, because onExchangeSuccess takes no data.
        request(mModel.getExchangeByPoint(requestBody), data -> mRootView.onExchangeSuccess());
    }
}
