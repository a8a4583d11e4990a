package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.AppointSimulatorContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

@ActivityScope
public class AppointSimulatorPresenter extends BasePresenter<AppointSimulatorContract.Model, AppointSimulatorContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AppointSimulatorPresenter(AppointSimulatorContract.Model model, AppointSimulatorContract.View rootView) {
        super(model, rootView);
    }

    public void querySignUpOfAI(RequestBody requestBody) {
        request(mModel.querySignUpOfAI(requestBody), mRootView::onGetSignUpOfAI);
    }

    public void getMachineList(RequestBody requestBody) {
        request(mModel.getMachineList(requestBody), mRootView::onGetMachineList);
    }

    public void getAITimePeriod(RequestBody requestBody) {
        request(mModel.getAITimePeriod(requestBody), mRootView::onGetAITimePeriod);
    }

    public void appointAI(RequestBody requestBody) {
        request(mModel.appointAI(requestBody), mRootView::onAppointAISuccess);
    }

    /** The chain of AIEvaluatePresenter: code "0" hands the data on, any other code shows the message. */
    private <T> void request(Observable<BaseResponse<T>> call, Consumer<T> onSuccess) {
        Observable<BaseResponse<T>> observable = call.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<T> baseResponse) {
                        if (TextUtils.equals(baseResponse.getCode(), "0")) {
                            try {
                                onSuccess.accept(baseResponse.getData());
                            } catch (Exception e) {
                                onError(e);
                            }
                        } else {
                            mRootView.showMessage(baseResponse.getMessage());
                        }
                    }
                });
    }
}
