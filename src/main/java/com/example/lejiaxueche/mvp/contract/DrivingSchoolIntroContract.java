/*
 * Pairs two Model requests, a school's details and its evaluation list, with View callbacks that
 * receive the unwrapped SchoolIntroBean and List of SchoolEvaluateBean. Each Model call takes a
 * caller-built RequestBody and returns an Observable of BaseResponse, so nothing is sent until
 * that Observable is subscribed.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolEvaluateBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SchoolIntroBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface DrivingSchoolIntroContract {
    interface View extends IView {
        void onGetSchoolDetail(SchoolIntroBean schoolIntroBean);

        void onGetSchoolEvaluate(List<SchoolEvaluateBean> schoolEvaluateBeans);
    }

    interface Model extends IModel {
        Observable<BaseResponse<SchoolIntroBean>> getSchoolDetail(RequestBody body);

        Observable<BaseResponse<List<SchoolEvaluateBean>>> querySchoolEvaluateList(RequestBody body);
    }
}
