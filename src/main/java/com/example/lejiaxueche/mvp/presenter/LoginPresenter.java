/*
 * Covers three calls in the login flow, each forwarding a body to the model and a result to a view
 * callback through the shared request helper. The SMS code call passes false as the helper's flag
 * and only signals success. Login and the mobile lookup pass true and forward their data. The view
 * decides the order of the calls.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.LoginContract;
import com.jess.arms.di.scope.ActivityScope;
import javax.inject.Inject;
import okhttp3.RequestBody;

/**
 * Sends the SMS code, logs in with it and looks the user up by mobile.
 */
@ActivityScope
public class LoginPresenter extends LejBasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    public void sendSafetyCode(RequestBody body) {
        request(mModel.sendSafetyCode(body), false, data -> mRootView.onSendSafetyCodeSuccess());
    }

    public void onLogin(RequestBody body) {
        request(mModel.onLogin(body), true, mRootView::onLoginSuccess);
    }

    public void getUserInfoByMobile(RequestBody body) {
        request(mModel.getUserInfoByMobile(body), true, mRootView::onGetUserInfoByMobile);
    }
}
