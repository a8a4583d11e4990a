/*
 * Declares the two halves of an MVP pair for appointment schedules: the Model side sends
 * asynchronous requests whose replies are wrapped in BaseResponse, and the View side receives the
 * unwrapped results. Cancelling returns an untyped Object, but onCancelSuccess takes no argument.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.AppointScheduleBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface AppointScheduleListContract {
    interface View extends IView {
        void onGetScheduleList(List<AppointScheduleBean> scheduleBeans);

        void onCancelSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<AppointScheduleBean>>> getAppointScheduleList(RequestBody body);

        Observable<BaseResponse<Object>> cancelAI(RequestBody body);
    }
}
