/*
 * Pairs a Model request that fetches exercises by chapter ids with a View callback. The request
 * returns a List of TopicChapterBean in BaseResponse, and the callback receives that list.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicChapterBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface TrainByChapterContract {
    interface View extends IView {
        void onQueryExercisesByChapterIds(List<TopicChapterBean> topicChapterBeans);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<TopicChapterBean>>> queryExercisesByChapterIds(RequestBody requestBody);
    }
}
