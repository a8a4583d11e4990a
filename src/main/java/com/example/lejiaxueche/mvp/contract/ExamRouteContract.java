/*
 * Pairs a Model request that returns a List of ExamRouteBean wrapped in BaseResponse with a View
 * callback that receives the unwrapped list.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ExamRouteBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ExamRouteContract {
    interface View extends IView {
        void onGetExamRoute(List<ExamRouteBean> list);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<ExamRouteBean>>> getExamRoute(RequestBody body);
    }
}
