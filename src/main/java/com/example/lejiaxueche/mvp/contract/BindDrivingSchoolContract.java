/*
 * Defines View callbacks and Model requests for binding an account to a driving school: a school
 * lookup, an SMS send and check pair, and a final commit. Each Model method returns an Observable
 * of BaseResponse built from a caller-supplied body.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.signup.BindDrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CommitBindSchoolBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface BindDrivingSchoolContract {
    interface View extends IView {
        void onGetBindSchool(List<BindDrivingSchoolBean> data);

        /**
         * This callback carries no data, so the View learns only that the check completed.
         * getSendSms has no matching View callback.
         */
        void onGetCheckSms();

        void onGetCommitBindSchool(CommitBindSchoolBean data);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<BindDrivingSchoolBean>>> getBindSchool(RequestBody requestBody);

        Observable<BaseResponse<Object>> getSendSms(RequestBody requestBody);

        Observable<BaseResponse<Object>> getCheckSms(RequestBody requestBody);

        Observable<BaseResponse<CommitBindSchoolBean>> getCommitBindSchool(RequestBody requestBody);
    }
}
