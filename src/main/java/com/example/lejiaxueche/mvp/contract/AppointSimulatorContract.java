/*
 * Defines the View callbacks and Model requests for booking a simulator session. Each Model method
 * takes a caller-built RequestBody and returns an Observable of BaseResponse, and each View
 * callback takes the payload type of one of those requests. The booking request returns an untyped
 * Object, so its success callback also receives Object rather than a bean.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.AITimePeriodBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SignUpOfAIBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SimulatorBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface AppointSimulatorContract {
    interface View extends IView {
        void onGetSignUpOfAI(List<SignUpOfAIBean> signUpOfAIBeans);

        void onGetMachineList(List<SimulatorBean> simulatorBeans);

        void onGetAITimePeriod(List<AITimePeriodBean> periodBeans);

        /**
         * Receives the new booking's id, the content of its booking code.
         */
        void onAppointAISuccess(Object reserveId);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<SignUpOfAIBean>>> querySignUpOfAI(RequestBody body);

        Observable<BaseResponse<List<SimulatorBean>>> getMachineList(RequestBody body);

        Observable<BaseResponse<List<AITimePeriodBean>>> getAITimePeriod(RequestBody body);

        Observable<BaseResponse<Object>> appointAI(RequestBody body);
    }
}
