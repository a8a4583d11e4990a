/*
 * Pairs a Model request returning a List of FailPointContentBean inside BaseResponse with a View
 * callback that receives that list. FailPointContract has the same shape with FailPointBean.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.FailPointContentBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface FailPointContentContract {
    interface View extends IView {
        void onGetFailPoint(List<FailPointContentBean> list);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<FailPointContentBean>>> getFailPoint(RequestBody body);
    }
}
