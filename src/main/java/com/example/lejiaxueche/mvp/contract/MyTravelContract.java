/*
 * Pairs a Model request returning a List of TravelBean inside BaseResponse with a View callback.
 * The callback receives the unwrapped list, and the request body is built by the caller.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.TravelBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import okhttp3.RequestBody;

/**
 * My learning record (/getStuStatusRecList).
 */
public interface MyTravelContract {
    interface View extends IView {
        void onGetTravel(List<TravelBean> data);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<TravelBean>>> getTravel(RequestBody requestBody);
    }
}
