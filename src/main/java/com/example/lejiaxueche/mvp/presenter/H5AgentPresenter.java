/*
 * Backs a post detail screen. Three calls reuse the base request helper, each forwarding a body to
 * the model and routing data to one view callback; reply discards the returned data and only
 * signals success. The like toggle builds its own Rx chain instead, because it must read the
 * response code and pull likeId out of an untyped payload before it tells the view.
 */
package com.example.lejiaxueche.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.H5AgentContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.RequestBody;

/**
 * Post detail: the post, its comments, a new comment and like toggles.
 */
@ActivityScope
public class H5AgentPresenter extends LejBasePresenter<H5AgentContract.Model, H5AgentContract.View> {
    @Inject
    public H5AgentPresenter(H5AgentContract.Model model, H5AgentContract.View rootView) {
        super(model, rootView);
    }

    public void getVideoDetailById(RequestBody requestBody) {
        request(mModel.getVideoDetailById(requestBody), mRootView::onGetVideoDetailById);
    }

    public void getReply(RequestBody requestBody) {
        request(mModel.getReply(requestBody), mRootView::onGetReply);
    }

    public void reply(RequestBody requestBody) {
        request(mModel.reply(requestBody), data -> mRootView.onReplySuccess());
    }

    /**
     * As ExercisePresenter.changeLikeNum: the new likeId ("" = unliked) goes to onClickHeart.
     */
    public void changeLikeNum(RequestBody requestBody) {
        // The first subscribeOn puts the network source on the io scheduler, and results return on
        // the main thread. doFinally hides loading after success, error or disposal, and the
        // binding ends the subscription with the view's lifecycle.
        mModel.changeLikeNum(requestBody).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Only code "0" counts as success; any other code shows the server's
                        // message and leaves the like state untouched.
                        if (TextUtils.equals(response.getCode(), "0")) {
                            if (response.getData() != null) {
                                // The payload is untyped, so it is serialized and re-parsed to
                                // read fields by key. For example, data {likeId: 88} gives
                                // onClickHeart("88").
                                JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(response.getData()));
                                // If the payload is non-null but has no likeId, no view method is
                                // called at all.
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
}
