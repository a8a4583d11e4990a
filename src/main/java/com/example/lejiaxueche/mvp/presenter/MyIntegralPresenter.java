package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.CommodityBean;
import com.example.lejiaxueche.mvp.contract.MyIntegralContract;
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
public class MyIntegralPresenter extends BasePresenter<MyIntegralContract.Model, MyIntegralContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public MyIntegralPresenter(MyIntegralContract.Model model, MyIntegralContract.View rootView) {
        super(model, rootView);
    }

    public void getCommodity(RequestBody requestBody) {
        mModel.getCommodity(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CommodityBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CommodityBean>> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onGetCommodity(response.getData());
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
