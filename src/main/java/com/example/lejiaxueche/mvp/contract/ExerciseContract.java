/*
 * MVP contract for the exercise screen, covering likes and favorites, comment replies, favorited
 * questions, memory and simulation records, and error records and reports. Every Model method
 * takes a prepared RequestBody and returns an RxJava Observable of BaseResponse. The View
 * callbacks take the unwrapped payloads.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ExerciseContract {
    interface View extends IView {
        //加收藏
        void onClickHeart(String likeId);

        /**
         * Receives the comment list, the same List<CommentBean> type that Model.getReply wraps in
         * its BaseResponse.
         */
        void onGetReply(List<CommentBean> commentBeans);

        //获取收藏的题目列表
        void getCollectTopicList(List<CollectTopicBean> list);

        /**
         * Takes no arguments, so the View learns only that addErrorRecords completed, not any
         * returned data.
         */
        void onAddErrorRecords();
    }

    interface Model extends IModel {
        //加收藏和点赞
        Observable<BaseResponse<Object>> changeLikeNum(RequestBody body);

        Observable<BaseResponse<Object>> addMemory(RequestBody body);

        Observable<BaseResponse<Object>> addSimulationRecond(RequestBody body);

        /**
         * This is the only Model call here whose payload is a comment list; the favorites query
         * returns CollectTopicBean items instead.
         */
        Observable<BaseResponse<List<CommentBean>>> getReply(RequestBody body);

        //获取收藏的题目列表
        Observable<BaseResponse<List<CollectTopicBean>>> queryCollectExercises(RequestBody body);

        Observable<BaseResponse<Object>> reply(RequestBody body);

        Observable<BaseResponse<Object>> addErrorRecords(RequestBody body);

        Observable<BaseResponse<Object>> postErrorTopic(RequestBody body);

        Observable<BaseResponse<Object>> collectTopic(RequestBody body);
    }
}
