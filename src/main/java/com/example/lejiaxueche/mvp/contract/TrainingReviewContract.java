/*
 * MVP contract for a training review page. It loads the review content and its replies, posts a
 * reply, changes a like count and runs a message check. Each Model call takes a RequestBody and
 * returns an Observable of BaseResponse. Content and reply lists pass to the View as typed beans.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ChangeLikedBean;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.app.data.bean.ReviewReplyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface TrainingReviewContract {
    interface View extends IView {
        void onGetReviewContent(LongDistanceTrainingBean longDistanceTrainingBean);

        void onGetReviewReply(List<ReviewReplyBean> list);

        void onReplySuccess();

        /**
         * Takes a String message, while Model.changeLikedNum emits a ChangeLikedBean, so the text
         * shown is derived from that bean or its response.
         */
        void onChangeResult(String msg);

        /**
         * Takes no arguments, so it reports only that the checkMsg call passed.
         */
        void onCheckRight();
    }

    interface Model extends IModel {
        Observable<BaseResponse<LongDistanceTrainingBean>> getReviewContent(RequestBody body);

        Observable<BaseResponse<List<ReviewReplyBean>>> getReviewReply(RequestBody body);

        Observable<BaseResponse<Object>> sendReply(RequestBody body);

        Observable<BaseResponse<ChangeLikedBean>> changeLikedNum(RequestBody body);

        Observable<BaseResponse<Object>> checkMsg(RequestBody body);
    }
}
