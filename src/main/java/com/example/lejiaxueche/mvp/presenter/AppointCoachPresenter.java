package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.AppointCoachContract;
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
public class AppointCoachPresenter extends BasePresenter<AppointCoachContract.Model, AppointCoachContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AppointCoachPresenter(AppointCoachContract.Model model, AppointCoachContract.View rootView) {
        super(model, rootView);
    }

    public void getTeacherDetailInfo(RequestBody requestBody) {
        request(mModel.getTeacherDetailInfo(requestBody), mRootView::onGetTeacherDetailInfo);
    }

    public void getCourseScheduleInfo(RequestBody requestBody) {
        request(mModel.getCourseScheduleInfo(requestBody), mRootView::onGetCourseScheduleInfo);
    }

    public void getCoursesBySchedule(RequestBody requestBody) {
        request(mModel.getCoursesBySchedule(requestBody), mRootView::onGetCoursesBySchedule);
    }

    public void appointCourse(RequestBody requestBody) {
        request(mModel.appointCourse(requestBody), data -> mRootView.onAppointSuccess());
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
