/*
 * MVP contract for login by mobile. The Model covers the login request, a user-info lookup by
 * mobile and sending a verification code, each as an Observable of BaseResponse<Object>. The View
 * gets the login and user-info payloads as plain Objects.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface LoginContract {
    interface View extends IView {
        void onLoginSuccess(Object response);//登录

        void onGetUserInfoByMobile(Object response);//获取用户信息

        void onSendSafetyCodeSuccess();//发送验证码
    }

    interface Model extends IModel {
        /**
         * The payload is untyped, so any parsing of the login response is left to the code that
         * consumes onLoginSuccess.
         */
        Observable<BaseResponse<Object>> onLogin(RequestBody body);

        Observable<BaseResponse<Object>> getUserInfoByMobile(RequestBody body);

        Observable<BaseResponse<Object>> sendSafetyCode(RequestBody body);
    }
}
