/*
 * MVP contract for order confirmation and payment. It locks an online sign-up order ahead of
 * payment and fetches payment parameters. Each Model method takes a RequestBody and returns an
 * Observable of BaseResponse. Only the locked order has a typed payload, AheadOrderInfo.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.signup.AheadOrderInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface PaySureContract {
    interface View extends IView {
        void onGetOnOnlineSignUpOrderSuccess(AheadOrderInfo mAheadOrderInfo);//招生平台线上提前锁单

        void onGetPayParams(Object mPayParams);//获取微信/支付宝支付参数
    }

    interface Model extends IModel {
        Observable<BaseResponse<AheadOrderInfo>> getOnlineSignUpOrder(RequestBody body);

        Observable<BaseResponse<Object>> getPayParams(RequestBody body);

        /**
         * Returns an untyped payload, like getPayParams, and takes its input as a RequestBody.
         */
        Observable<BaseResponse<Object>> getPayProductInfoParams(RequestBody body);
    }
}
