/*
 * Pairs two Model requests, one for error topics and one for collected topics, with two View
 * callbacks. Both requests return the same List of CollectTopicBean type, so only the callback
 * that fires tells the View which list it holds.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ErrorTopicCollectContract {
    interface View extends IView {
        void onGetErrorTopics(List<CollectTopicBean> list);

        void onGetCollectTopics(List<CollectTopicBean> list);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<CollectTopicBean>>> queryErrexerciseList2(RequestBody requestBody);

        Observable<BaseResponse<List<CollectTopicBean>>> queryCollectExercises(RequestBody requestBody);
    }
}
