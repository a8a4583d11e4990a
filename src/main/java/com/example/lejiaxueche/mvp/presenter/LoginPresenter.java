package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.LoginContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.function.Consumer;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.RequestBody;

/**
 * Sends the SMS code, logs in with it and looks the user up by mobile.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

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

    /** The Rx chain of AIEvaluatePresenter (loading shown when asked): data to the view on code "0", else the message. */
    private <T> void request(Observable<BaseResponse<T>> observable, boolean loading, Consumer<T> onData) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (loading) mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<T> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            onData.accept(response.getData());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
