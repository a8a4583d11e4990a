/*
 * Drives a review screen. It loads a review's content and replies, sends a reply, changes a like
 * and checks a message. Each call passes a request body built by the caller to the model and
 * routes the answer to one view callback. sendReply and checkMsg tell the view only that the call
 * succeeded and drop the returned data.
 */
package com.example.lejiaxueche.mvp.presenter;

import android.app.Application;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.TrainingReviewContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class TrainingReviewPresenter extends LejBasePresenter<TrainingReviewContract.Model, TrainingReviewContract.View> {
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
        // Only the like id of the answer reaches the view, and the rest of the returned object is
        // discarded.
        request(mModel.changeLikedNum(param), data -> mRootView.onChangeResult(data.getLikeId()));
    }

    public void checkMsg(RequestBody param) {
        request(mModel.checkMsg(param), data -> mRootView.onCheckRight());
    }

    @Override
    public void onDestroy() {
        // The injected references are dropped after the base teardown, so nothing application-wide
        // stays reachable from this presenter.
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
