/*
 * Fetches integral data for one activity: getIntegral sends the request body through the model and
 * hands the answer to the view's onGetIntegral through the base class request helper.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.EarnIntegralContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class EarnIntegralPresenter extends LejBasePresenter<EarnIntegralContract.Model, EarnIntegralContract.View> {
    @Inject
    public EarnIntegralPresenter(EarnIntegralContract.Model model, EarnIntegralContract.View rootView) {
        super(model, rootView);
    }

    public void getIntegral(RequestBody requestBody) {
        request(mModel.getIntegral(requestBody), mRootView::onGetIntegral);
    }
}
