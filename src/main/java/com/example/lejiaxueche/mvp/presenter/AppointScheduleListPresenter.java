package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.AppointScheduleListContract;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class AppointScheduleListPresenter extends BasePresenter<AppointScheduleListContract.Model, AppointScheduleListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AppointScheduleListPresenter(AppointScheduleListContract.Model model, AppointScheduleListContract.View rootView) {
        super(model, rootView);
    }

    public void getAppointScheduleList(RequestBody requestBody) {
        Observable<BaseResponse<List<AppointScheduleBean>>> observable = mModel.getAppointScheduleList(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<AppointScheduleBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<AppointScheduleBean>> listBaseResponse) {
                        if (TextUtils.equals(listBaseResponse.getCode(), "0")) {
                            mRootView.onGetScheduleList(listBaseResponse.getData());
                        } else {
                            mRootView.showMessage(listBaseResponse.getMessage());
                        }
                    }
                });
    }

    public void cancelAI(RequestBody requestBody) {
        Observable<BaseResponse<Object>> observable = mModel.cancelAI(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        if (TextUtils.equals(baseResponse.getCode(), "0")) {
                            mRootView.onCancelSuccess();
                        } else {
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }
                });
    }
}
