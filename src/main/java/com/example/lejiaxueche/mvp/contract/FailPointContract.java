/*
 * Pairs a Model request returning a List of FailPointBean inside BaseResponse with one View
 * callback that receives the unwrapped list.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.FailPointBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface FailPointContract {
    interface View extends IView {
        void onGetFailPointList(List<FailPointBean> list);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<FailPointBean>>> getFailPointList(RequestBody body);
    }
}
