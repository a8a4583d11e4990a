/*
 * Pairs a Model request returning a List of IntegralBean inside BaseResponse with a View callback
 * that receives that list. The caller builds the request body.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.IntegralBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface EarnIntegralContract {
    interface View extends IView {
        void onGetIntegral(List<IntegralBean> integralBeans);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<IntegralBean>>> getIntegral(RequestBody body);
    }
}
