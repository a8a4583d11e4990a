/*
 * MVP contract for training sign-up. It uploads a driver licence photo, lists training coupons,
 * pays the order and loads sponsors. Upload uses a multipart part, coupons and payment use a
 * RequestBody, and sponsors use a Map. The string, coupon and sponsor payloads match their View
 * callbacks.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface TrainingSignUpContract {
    interface View extends IView {
        void onUploadOnlyImagesSuccess(String imgUrl);

        void onGetPayResult(Object payResult);

        void onGetTrainingCoupons(List<CouponListBean> couponList);

        void onGetSponsor(List<SponsorBean> sponsorBeans);
    }

    interface Model extends IModel {
        /**
         * Sends one OkHttp MultipartBody.Part, not a JSON body. The String payload is what
         * onUploadOnlyImagesSuccess receives as the image URL.
         */
        Observable<BaseResponse<String>> upLoadDriverLicence(MultipartBody.Part photo);

        Observable<BaseResponse<List<CouponListBean>>> getTrainingCoupons(RequestBody requestBody);

        Observable<BaseResponse<Object>> payOrder(RequestBody requestBody);

        /**
         * Takes a parameter Map, unlike the other calls here, and emits the SponsorBean list
         * passed to onGetSponsor.
         */
        Observable<BaseResponse<List<SponsorBean>>> getSponsor(Map<String, Object> map);
    }
}
