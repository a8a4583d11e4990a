/*
 * Declares the coach appointment contract, where three Model calls have View callbacks typed to
 * match each response's payload (coach detail, schedule list, course list), and appointCourse
 * pairs with an argument-free success callback.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachScheduleBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CourseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface AppointCoachContract {
    interface View extends IView {
        void onGetTeacherDetailInfo(CoachDetailInfoBean detailInfoBean);

        void onGetCourseScheduleInfo(List<CoachScheduleBean> scheduleBeans);

        void onGetCoursesBySchedule(List<CourseBean> courseBeans);

        /**
         * Takes no arguments, since appointCourse's response carries an untyped Object payload
         * that no View method accepts.
         */
        void onAppointSuccess();
    }

    interface Model extends IModel {
        Observable<BaseResponse<CoachDetailInfoBean>> getTeacherDetailInfo(RequestBody body);

        Observable<BaseResponse<List<CoachScheduleBean>>> getCourseScheduleInfo(RequestBody body);

        Observable<BaseResponse<List<CourseBean>>> getCoursesBySchedule(RequestBody body);

        /**
         * Typed as Object, so callers get no structured result from this call beyond the
         * BaseResponse wrapper itself.
         */
        Observable<BaseResponse<Object>> appointCourse(RequestBody body);
    }
}
