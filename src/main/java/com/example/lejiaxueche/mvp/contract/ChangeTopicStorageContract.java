/*
 * Defines View callbacks and Model requests for switching the question bank: exercise lists, exam
 * version and type, and ranking info. Each exercise callback also takes an int subject, so one
 * View method can serve several subjects. The Model signatures carry no subject, so the subject
 * has to travel alongside the request rather than in the reply.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicStorageBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface ChangeTopicStorageContract {
    interface View extends IView {
        void onGetCertainExercises(List<TopicItemDetail> topicItemDetails, int subject);

        void onGetCommonExercises(List<TopicItemDetail> topicItemDetails, int subject);

        void onGetSpecialExercise(List<SpecialItemBean> specialItemBeans, int subject);

        void onGetSpecialCommonExercise(List<SpecialItemBean> specialItemBeans, int subject);

        /**
         * Version and type reach the View as String, while queryExamVersion and queryExamType
         * return untyped Object, so a conversion has to happen between the two.
         */
        void onGetExamVersion(String examVersion);

        void onGetExamType(String examType);

        void onQueryRankInfo(List<TopicStorageBean> topicStorageBeans);

        void onLoading(int subject);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<TopicItemDetail>>> getCertainExercises(RequestBody requestBody);

        Observable<BaseResponse<List<TopicItemDetail>>> getCommonExercises(RequestBody requestBody);

        Observable<BaseResponse<List<SpecialItemBean>>> getSpecialExercise(RequestBody requestBody);

        Observable<BaseResponse<List<SpecialItemBean>>> getSpecialCommonExercise(RequestBody requestBody);

        /**
         * Unlike its neighbours, this request takes a Map of parameters rather than a RequestBody.
         */
        Observable<BaseResponse<Object>> queryExamVersion(Map<String, Object> map);

        Observable<BaseResponse<Object>> queryExamType(RequestBody requestBody);

        /**
         * setExamType has no View callback, so its result is not surfaced through this interface.
         */
        Observable<BaseResponse<Object>> setExamType(RequestBody requestBody);

        Observable<BaseResponse<List<TopicStorageBean>>> queryRankInfo(RequestBody requestBody);
    }
}
