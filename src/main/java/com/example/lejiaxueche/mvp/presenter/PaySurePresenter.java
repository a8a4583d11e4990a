/*
 * Three pay-flow calls share one request helper. The sign-up order result goes to its own
 * callback. The order and product pay-parameter calls both land in onGetPayParams, so the callback
 * alone cannot tell which one answered, and the view must track which it asked for.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.PaySureContract;
import com.jess.arms.di.scope.ActivityScope;
import javax.inject.Inject;
import okhttp3.RequestBody;

/**
 * Creates the sign-up order and fetches the pay parameters of an order or a product.
 */
@ActivityScope
public class PaySurePresenter extends LejBasePresenter<PaySureContract.Model, PaySureContract.View> {
    @Inject
    public PaySurePresenter(PaySureContract.Model model, PaySureContract.View rootView) {
        super(model, rootView);
    }

    public void getOnlineSignUpOrder(RequestBody body) {
        request(mModel.getOnlineSignUpOrder(body), mRootView::onGetOnOnlineSignUpOrderSuccess);
    }

    public void getPayParams(RequestBody body) {
        request(mModel.getPayParams(body), mRootView::onGetPayParams);
    }

    /**
     * Because it reuses onGetPayParams, the view handles product and order parameters with the
     * same code.
     */
    public void getPayProductInfoParams(RequestBody body) {
        request(mModel.getPayProductInfoParams(body), mRootView::onGetPayParams);
    }
}
