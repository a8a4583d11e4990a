package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.mvp.contract.CommodityContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class CommodityPresenter extends BasePresenter<CommodityContract.Model, CommodityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public CommodityPresenter(CommodityContract.Model model, CommodityContract.View rootView) {
        super(model, rootView);
    }

    public void getCommodityInfo(RequestBody requestBody) {
        mModel.getCommodityInfo(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CommodityBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CommodityBean> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onGetCommodityInfo(response.getData());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void getExchangeByPoint(RequestBody requestBody) {
        mModel.getExchangeByPoint(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onExchangeSuccess();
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
