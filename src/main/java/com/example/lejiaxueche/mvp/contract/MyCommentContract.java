/*
 * Pairs a Model request returning a List of MySchoolEvaluateBean inside BaseResponse with a View
 * callback that receives the unwrapped list. The request body is built by the caller.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.MySchoolEvaluateBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import okhttp3.RequestBody;

/**
 * My school evaluations (/queryMySchoolEvaluateList).
 */
public interface MyCommentContract {
    interface View extends IView {
        void onGetMySchoolEvaluate(List<MySchoolEvaluateBean> data);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<MySchoolEvaluateBean>>> getMySchoolEvaluate(RequestBody requestBody);
    }
}
