/*
 * Drives coach course booking for one activity: it loads the coach's details, the schedule and the
 * courses of a schedule, each through the model, with each answer going to a matching view
 * callback, and then books a course.
 */
package com.example.lejiaxueche.mvp.presenter;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.AppointCoachContract;
import com.jess.arms.di.scope.ActivityScope;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AppointCoachPresenter extends LejBasePresenter<AppointCoachContract.Model, AppointCoachContract.View> {
    @Inject
    public AppointCoachPresenter(AppointCoachContract.Model model, AppointCoachContract.View rootView) {
        super(model, rootView);
    }

    public void getTeacherDetailInfo(RequestBody requestBody) {
        request(mModel.getTeacherDetailInfo(requestBody), mRootView::onGetTeacherDetailInfo);
    }

    public void getCourseScheduleInfo(RequestBody requestBody) {
        request(mModel.getCourseScheduleInfo(requestBody), mRootView::onGetCourseScheduleInfo);
    }

    public void getCoursesBySchedule(RequestBody requestBody) {
        request(mModel.getCoursesBySchedule(requestBody), mRootView::onGetCoursesBySchedule);
    }

    public void appointCourse(RequestBody requestBody) {
        // The booking answer is dropped; the view learns only that the success callback ran,
        // through onAppointSuccess, which takes no data.
        request(mModel.appointCourse(requestBody), data -> mRootView.onAppointSuccess());
    }
}
