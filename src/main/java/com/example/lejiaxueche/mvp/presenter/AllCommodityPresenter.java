/*
 * Loads the commodity list for one activity: getCommodity sends the request body through the model
 * and hands the answer to the view's onGetCommodity through the base class request helper.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.AllCommodityContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AllCommodityPresenter extends LejBasePresenter<AllCommodityContract.Model, AllCommodityContract.View> {
    @Inject
    public AllCommodityPresenter(AllCommodityContract.Model model, AllCommodityContract.View rootView) {
        super(model, rootView);
    }

    public void getCommodity(RequestBody requestBody) {
        request(mModel.getCommodity(requestBody), mRootView::onGetCommodity);
    }
}
