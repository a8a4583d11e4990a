/*
 * Defines View callbacks and Model requests for teacher info, teacher detail, student progress,
 * tips and teaching videos. Each of the five Model methods returns an Observable of BaseResponse,
 * and each has one View callback that takes its payload. SubjectTwoContract declares the same
 * methods with the same types.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.exam.CoachDetailInfoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.StuProgressBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeachVideoBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TeacherBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface SubJectThreeContract {
    interface View extends IView {
        void onGetTeacherInfo(TeacherBean teacherBean);

        void onGetTeacherDetailInfo(CoachDetailInfoBean detailInfoBean);

        void onGetStuProcess(StuProgressBean stuProgressBean);

        void onGetSecret(List<SecretBean> secretBeans);

        void onGetTeachVideo(List<TeachVideoBean> teachVideoBeans);
    }

    interface Model extends IModel {
        /**
         * The Stu suffix appears only on this Model method; its payload, TeacherBean, is what
         * onGetTeacherInfo receives.
         */
        Observable<BaseResponse<TeacherBean>> getTeacherInfoStu(RequestBody body);

        Observable<BaseResponse<CoachDetailInfoBean>> getTeacherDetailInfo(RequestBody body);

        /**
         * getStuProcess returns a single StuProgressBean, not a list, so onGetStuProcess receives
         * one object.
         */
        Observable<BaseResponse<StuProgressBean>> getStuProcess(RequestBody body);

        Observable<BaseResponse<List<SecretBean>>> getSecret(RequestBody body);

        Observable<BaseResponse<List<TeachVideoBean>>> getTeachVideo(RequestBody body);
    }
}
