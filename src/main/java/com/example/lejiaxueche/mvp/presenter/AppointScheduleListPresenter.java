/*
 * Shows the student's booked schedule and cancels AI machine bookings: the list goes to
 * onGetScheduleList, while a cancel reports only success.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.AppointScheduleListContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AppointScheduleListPresenter extends LejBasePresenter<AppointScheduleListContract.Model, AppointScheduleListContract.View> {
    @Inject
    public AppointScheduleListPresenter(AppointScheduleListContract.Model model, AppointScheduleListContract.View rootView) {
        super(model, rootView);
    }

    public void getAppointScheduleList(RequestBody requestBody) {
        request(mModel.getAppointScheduleList(requestBody), mRootView::onGetScheduleList);
    }

    public void cancelAI(RequestBody requestBody) {
        // The cancel answer is not passed on; onCancelSuccess takes no data, so showing the new
        // state means fetching the list again.
        request(mModel.cancelAI(requestBody), data -> mRootView.onCancelSuccess());
    }
}
