/*
 * MVP contract for the "mine" page, covering points, balance, coupons, sign-up info, exam
 * progress, daily sign-in, student info and login days. Every Model method takes a RequestBody and
 * returns an Observable of BaseResponse. Several payloads are typed Object or a bean, while the
 * matching callbacks take an int or a fastjson JSONObject, so a conversion step has to sit between
 * them.
 */
package com.example.lejiaxueche.mvp.contract;

import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.DrivingExamProcessBean;
import com.example.lejiaxueche.app.data.bean.GetIntegralBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SignInBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface MineContract {
    interface View extends IView {
        /**
         * Takes an int, while Model.getUserIntegral emits a GetIntegralBean, so the value must be
         * pulled out of the bean before the callback.
         */
        void onGetUserIntegral(int userIntegral);

        void onGetAvailableBalance(int availableBalance);

        void onSuccessCoupon(List<CouponListBean> couponList);

        /**
         * A fastjson JSONObject, while Model.querySignUpInfoNew emits an untyped Object, so the
         * payload has to be converted into a JSONObject first.
         */
        void onQuerySignUpInfoNew(JSONObject signUpInfo);

        void onGetExamProcess(List<DrivingExamProcessBean> examProcess);

        void onSuccessSignIn();

        void onGetSignIn(SignInBean signInBean);

        void onSuccessGetStuInfo(JSONObject data);

        /**
         * Takes an int, but Model.getLoginDays emits Object, so the day count has to be extracted
         * before it is passed on.
         */
        void onGetLoginDays(int day);
    }

    interface Model extends IModel {
        Observable<BaseResponse<GetIntegralBean>> getUserIntegral(RequestBody body);

        Observable<BaseResponse<Object>> getAvailableBalance(RequestBody body);

        Observable<BaseResponse<List<CouponListBean>>> queryUserCouponList(RequestBody body);

        Observable<BaseResponse<List<DrivingExamProcessBean>>> getExamProcess(RequestBody body);

        Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody body);

        /**
         * getSignInToday carries an untyped payload, while getSignIn returns a SignInBean that
         * matches onGetSignIn.
         */
        Observable<BaseResponse<Object>> getSignInToday(RequestBody body);

        Observable<BaseResponse<SignInBean>> getSignIn(RequestBody body);

        Observable<BaseResponse<Object>> getUserInfoByMobile(RequestBody body);

        Observable<BaseResponse<Object>> getLoginDays(RequestBody body);
    }
}
