/*
 * Declares what the video player screen's view and model must provide. Each Model method takes a
 * prepared request body and returns an Observable of a BaseResponse. The View callbacks receive
 * the unwrapped payloads: VideoDetailBean for the detail, a SecretBean list for the video list and
 * a CommentBean list for replies.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface VideoPlayerContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onGetVideoDetailById(VideoDetailBean videoDetailBean);

        /**
         * Receives the new like id, empty when the like was taken back.
         */
        void onClickHeart(String likeId);

        void onGetVideoList(List<SecretBean> videoBeans);
        void onGetReply(List<CommentBean> replyBeans);
        void onReplySuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<VideoDetailBean>> getVideoDetailById(RequestBody body);

        /**
         * addClickNumber, changeLikeNum and reply all carry an untyped Object payload, so callers
         * get no typed result from them beyond the response wrapper.
         */
        Observable<BaseResponse<Object>> addClickNumber(RequestBody body);

        Observable<BaseResponse<Object>> changeLikeNum(RequestBody body);

        Observable<BaseResponse<List<SecretBean>>> getSecret(RequestBody body);
        Observable<BaseResponse<List<CommentBean>>> getReply(RequestBody body);
        Observable<BaseResponse<Object>> reply(RequestBody body);
    }
}
