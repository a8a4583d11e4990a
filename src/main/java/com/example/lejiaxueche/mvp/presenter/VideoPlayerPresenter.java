/*
 * Backs a video player. It loads a video's details, a video list and replies, counts views,
 * changes likes and posts replies. Each call passes the caller's request body to the model and
 * sends the answer to one view callback.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.VideoPlayerContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class VideoPlayerPresenter extends LejBasePresenter<VideoPlayerContract.Model, VideoPlayerContract.View> {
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
        // The answer's type is never read directly: it is serialised to JSON and parsed back so
        // its likeId field can be read. For example, an answer serialising to {"likeId":"7"} gives
        // "7". An answer without that field gives null from getString.
        request(mModel.changeLikeNum(requestBody), data -> mRootView.onClickHeart(data == null ? ""
                : JSONObject.parseObject(JSON.toJSONString(data)).getString("likeId")));
    }

    public void getSecret(RequestBody requestBody) {
        // The answer of getSecret is handed to onGetVideoList, so the view fills its video list
        // from this call.
        request(mModel.getSecret(requestBody), mRootView::onGetVideoList);
    }

    public void getReply(RequestBody requestBody) {
        request(mModel.getReply(requestBody), mRootView::onGetReply);
    }

    public void reply(RequestBody requestBody) {
        // The reply's returned data is ignored, and the view only hears that it succeeded.
        request(mModel.reply(requestBody), data -> mRootView.onReplySuccess());
    }
}
