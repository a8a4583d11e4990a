/*
 * MVP contract for the main screen's app version check. The Model posts a RequestBody and emits a
 * BaseResponse<AppUpdateBean>. The View receives that AppUpdateBean unwrapped.
 */
package com.example.lejiaxueche.mvp.contract;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.AppUpdateBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface MainContract {
    interface View extends IView {
        void onQueryAppVersion(AppUpdateBean appUpdateBean);
    }

    interface Model extends IModel {
        Observable<BaseResponse<AppUpdateBean>> queryAppVersion(RequestBody body);
    }
}
