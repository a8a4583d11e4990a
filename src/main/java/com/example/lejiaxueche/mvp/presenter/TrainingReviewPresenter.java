package com.example.lejiaxueche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.TrainingReviewContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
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
public class TrainingReviewPresenter extends BasePresenter<TrainingReviewContract.Model, TrainingReviewContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public TrainingReviewPresenter(TrainingReviewContract.Model model, TrainingReviewContract.View rootView) {
        super(model, rootView);
    }

    public void getReviewContent(RequestBody param) {
        request(mModel.getReviewContent(param), data -> mRootView.onGetReviewContent(data));
    }

    public void getReviewReply(RequestBody param) {
        request(mModel.getReviewReply(param), data -> mRootView.onGetReviewReply(data));
    }

    public void sendReply(RequestBody param) {
        request(mModel.sendReply(param), data -> mRootView.onReplySuccess());
    }

    public void changeLikedNum(RequestBody param) {
        request(mModel.changeLikedNum(param), data -> mRootView.onChangeResult(data.getLikeId()));
    }

    public void checkMsg(RequestBody param) {
        request(mModel.checkMsg(param), data -> mRootView.onCheckRight());
    }

    private <T> void request(Observable<BaseResponse<T>> call, Consumer<T> onSuccess) {
        Observable<BaseResponse<T>> observable = call.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<T> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            try {
                                onSuccess.accept(response.getData());
                            } catch (Exception e) {
                                onError(e);
                            }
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
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
