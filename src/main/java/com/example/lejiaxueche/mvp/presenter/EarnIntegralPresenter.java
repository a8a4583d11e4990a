package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.IntegralBean;
import com.example.lejiaxueche.mvp.contract.EarnIntegralContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class EarnIntegralPresenter extends BasePresenter<EarnIntegralContract.Model, EarnIntegralContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public EarnIntegralPresenter(EarnIntegralContract.Model model, EarnIntegralContract.View rootView) {
        super(model, rootView);
    }

    public void getIntegral(RequestBody requestBody) {
        mModel.getIntegral(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<IntegralBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<IntegralBean>> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onGetIntegral(response.getData());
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
