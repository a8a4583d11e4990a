/*
 * MVP contract for the H5 agent screen, covering a like or favorite toggle, video detail lookup,
 * and reading and posting comment replies. Each Model method sends a RequestBody and returns an
 * Observable of BaseResponse. The detail and reply-list payload types match those of the View
 * callbacks.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface H5AgentContract {
    interface View extends IView {
        void onClickHeart(String likeId);

        /**
         * Takes the same VideoDetailBean that Model.getVideoDetailById wraps, unwrapped from its
         * BaseResponse.
         */
        void onGetVideoDetailById(VideoDetailBean videoDetailBean);

        void onGetReply(List<CommentBean> commentBeans);

        void onReplySuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<Object>> changeLikeNum(RequestBody body);

        Observable<BaseResponse<VideoDetailBean>> getVideoDetailById(RequestBody body);

        Observable<BaseResponse<List<CommentBean>>> getReply(RequestBody body);

        Observable<BaseResponse<Object>> reply(RequestBody body);
    }
}
