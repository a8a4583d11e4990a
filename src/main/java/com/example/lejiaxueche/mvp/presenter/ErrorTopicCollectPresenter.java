package com.example.lejiaxueche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.ErrorTopicCollectContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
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

/**
 * Loads the wrong and the collected questions of a subject.
 */
@ActivityScope
public class ErrorTopicCollectPresenter extends BasePresenter<ErrorTopicCollectContract.Model, ErrorTopicCollectContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public ErrorTopicCollectPresenter(ErrorTopicCollectContract.Model model, ErrorTopicCollectContract.View rootView) {
        super(model, rootView);
    }

    public void queryErrexerciseList2(RequestBody requestBody) {
        Observable<BaseResponse<List<CollectTopicBean>>> observable = mModel.queryErrexerciseList2(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CollectTopicBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CollectTopicBean>> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onGetErrorTopics(response.getData());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void queryCollectExercises(RequestBody requestBody) {
        Observable<BaseResponse<List<CollectTopicBean>>> observable = mModel.queryCollectExercises(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CollectTopicBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CollectTopicBean>> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onGetCollectTopics(response.getData());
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
