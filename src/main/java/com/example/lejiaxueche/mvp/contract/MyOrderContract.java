/*
 * Pairs one Model request with a View callback. The request is built from a caller-supplied body
 * and returns a List of MyOrderBean wrapped in BaseResponse, and the callback receives the
 * unwrapped list.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.MyOrderBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import okhttp3.RequestBody;

/**
 * My orders (/queryOrderDataList).
 */
public interface MyOrderContract {
    interface View extends IView {
        void onGetMyOrder(List<MyOrderBean> data);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<MyOrderBean>>> getMyOrder(RequestBody requestBody);
    }
}
