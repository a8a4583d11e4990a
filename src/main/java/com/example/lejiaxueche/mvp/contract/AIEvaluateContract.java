/*
 * MVP pair for submitting a teacher course evaluation. The Model posts a RequestBody and emits a
 * BaseResponse with an untyped payload, and the View gets a no-argument success callback.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface AIEvaluateContract {
    interface View extends IView {
        void onEvaluateSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<Object>> insertTeacherCourseEvaluateInfo(RequestBody body);
    }
}
