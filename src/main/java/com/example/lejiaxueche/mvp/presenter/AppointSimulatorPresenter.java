/*
 * Backs AI machine booking for one activity with four separate calls: sign-up places that have
 * machines, the machines of a place, free time periods and the booking itself. Each call hands the
 * model's answer to its own view callback.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.AppointSimulatorContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AppointSimulatorPresenter extends LejBasePresenter<AppointSimulatorContract.Model, AppointSimulatorContract.View> {
    @Inject
    public AppointSimulatorPresenter(AppointSimulatorContract.Model model, AppointSimulatorContract.View rootView) {
        super(model, rootView);
    }

    public void querySignUpOfAI(RequestBody requestBody) {
        request(mModel.querySignUpOfAI(requestBody), mRootView::onGetSignUpOfAI);
    }

    public void getMachineList(RequestBody requestBody) {
        request(mModel.getMachineList(requestBody), mRootView::onGetMachineList);
    }

    public void getAITimePeriod(RequestBody requestBody) {
        request(mModel.getAITimePeriod(requestBody), mRootView::onGetAITimePeriod);
    }

    public void appointAI(RequestBody requestBody) {
        // Unlike the booking calls in the coach and schedule presenters, this one passes the
        // booking answer to the view instead of dropping it.
        request(mModel.appointAI(requestBody), mRootView::onAppointAISuccess);
    }
}
