package com.example.lejiaxueche.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.H5AgentContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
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
 * Post detail: the post, its comments, a new comment and like toggles.
 */
@ActivityScope
public class H5AgentPresenter extends BasePresenter<H5AgentContract.Model, H5AgentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public H5AgentPresenter(H5AgentContract.Model model, H5AgentContract.View rootView) {
        super(model, rootView);
    }

    public void getVideoDetailById(RequestBody requestBody) {
        Observable<BaseResponse<VideoDetailBean>> observable = mModel.getVideoDetailById(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VideoDetailBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<VideoDetailBean> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onGetVideoDetailById(response.getData());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void getReply(RequestBody requestBody) {
        Observable<BaseResponse<List<CommentBean>>> observable = mModel.getReply(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CommentBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CommentBean>> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onGetReply(response.getData());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void reply(RequestBody requestBody) {
        Observable<BaseResponse<Object>> observable = mModel.reply(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            mRootView.onReplySuccess();
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * As ExercisePresenter.changeLikeNum: the new likeId ("" = unliked) goes to onClickHeart.
     */
    public void changeLikeNum(RequestBody requestBody) {
        Observable<BaseResponse<Object>> observable = mModel.changeLikeNum(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
        observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (TextUtils.equals(response.getCode(), "0")) {
                            if (response.getData() != null) {
                                JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(response.getData()));
                                if (jsonObject.containsKey("likeId"))
                                    mRootView.onClickHeart(jsonObject.getString("likeId"));
                            } else {
                                mRootView.onClickHeart("");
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
