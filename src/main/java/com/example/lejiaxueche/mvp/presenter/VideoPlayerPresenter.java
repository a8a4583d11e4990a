package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.contract.VideoPlayerContract;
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
public class VideoPlayerPresenter extends BasePresenter<VideoPlayerContract.Model, VideoPlayerContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public VideoPlayerPresenter(VideoPlayerContract.Model model, VideoPlayerContract.View rootView) {
        super(model, rootView);
    }

    public void getVideoDetailById(RequestBody requestBody) {
        request(mModel.getVideoDetailById(requestBody), mRootView::onGetVideoDetailById);
    }

    /** Counts a view; success is silent. */
    public void addClickNumber(RequestBody requestBody) {
        request(mModel.addClickNumber(requestBody), data -> {
        });
    }

    /** Hands on the like id the answer carries: empty when the like was taken back. */
    public void changeLikeNum(RequestBody requestBody) {
        request(mModel.changeLikeNum(requestBody), data -> mRootView.onClickHeart(data == null ? ""
                : JSONObject.parseObject(JSON.toJSONString(data)).getString("likeId")));
    }

    public void getSecret(RequestBody requestBody) {
        request(mModel.getSecret(requestBody), mRootView::onGetVideoList);
    }

    public void getReply(RequestBody requestBody) {
        request(mModel.getReply(requestBody), mRootView::onGetReply);
    }

    public void reply(RequestBody requestBody) {
        request(mModel.reply(requestBody), data -> mRootView.onReplySuccess());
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
