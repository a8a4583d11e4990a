/*
 * Pairs a Model request that fetches a coach list, wrapped in BaseResponse inside an Observable,
 * with a View callback that receives the unwrapped List of CoachBean.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.mvp.model.bean.signup.CoachBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface CoachContract {
    interface View extends IView {
        void onGetCoachList(List<CoachBean> coachBeans);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<CoachBean>>> getCoachList(RequestBody body);
    }
}
