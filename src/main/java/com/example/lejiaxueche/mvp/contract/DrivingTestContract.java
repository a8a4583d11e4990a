/*
 * Defines the View callbacks and Model requests for fetching exercise lists for certain and common
 * questions, special-topic lists, the exam version and type, and banner ads. The exercise calls
 * mirror ChangeTopicStorageContract, with banner ads in place of rank info. Exercise callbacks
 * carry an int subject that the Model signatures do not.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface DrivingTestContract {
    interface View extends IView {
        void onGetCertainExercises(List<TopicItemDetail> topicItemDetails, int subject);

        void onGetCommonExercises(List<TopicItemDetail> topicItemDetails, int subject);

        void onGetSpecialExercise(List<SpecialItemBean> specialItemBeans, int subject);

        void onGetSpecialCommonExercise(List<SpecialItemBean> specialItemBeans, int subject);

        void onGetExamVersion(String examVersion);

        void onGetExamType(String examType);

        void onGetHomeAds(List<BannerBean> bannerBeans);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<TopicItemDetail>>> getCertainExercises(RequestBody body);

        Observable<BaseResponse<List<TopicItemDetail>>> getCommonExercises(RequestBody body);

        Observable<BaseResponse<List<SpecialItemBean>>> getSpecialExercise(RequestBody body);

        Observable<BaseResponse<List<SpecialItemBean>>> getSpecialCommonExercise(RequestBody body);

        /**
         * queryExamVersion and getHomeAds take a Map of parameters, and the rest take a
         * RequestBody. Version and type come back as Object but reach the View as String.
         */
        Observable<BaseResponse<Object>> queryExamVersion(Map<String, Object> map);

        Observable<BaseResponse<Object>> queryExamType(RequestBody body);

        Observable<BaseResponse<List<BannerBean>>> getHomeAds(Map<String, Object> map);
    }
}
