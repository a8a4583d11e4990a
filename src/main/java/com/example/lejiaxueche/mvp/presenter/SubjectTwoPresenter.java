package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.SubjectTwoContract;
import com.jess.arms.di.scope.FragmentScope;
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

@FragmentScope
public class SubjectTwoPresenter extends BasePresenter<SubjectTwoContract.Model, SubjectTwoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SubjectTwoPresenter(SubjectTwoContract.Model model, SubjectTwoContract.View rootView) {
        super(model, rootView);
    }

    public void getTeacherInfoStu(RequestBody body) {
        request(mModel.getTeacherInfoStu(body), mRootView::onGetTeacherInfo);
    }

    public void getTeacherDetailInfo(RequestBody body) {
        request(mModel.getTeacherDetailInfo(body), mRootView::onGetTeacherDetailInfo);
    }

    public void getStuProcess(RequestBody body) {
        request(mModel.getStuProcess(body), mRootView::onGetStuProcess);
    }

    public void getSecret(RequestBody body) {
        request(mModel.getSecret(body), mRootView::onGetSecret);
    }

    public void getTeachVideo(RequestBody body) {
        request(mModel.getTeachVideo(body), mRootView::onGetTeachVideo);
    }

    /** The Rx chain of AIEvaluatePresenter: data to the view on code "0", else the message. */
    private <T> void request(Observable<BaseResponse<T>> observable, Consumer<T> onData) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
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
