/*
 * Feeds the payment-confirmation activity with the online sign-up order, payment parameters and
 * product payment parameters. Each call forwards the caller's RequestBody to the matching
 * LejServices method and returns its Observable untouched. Building the body and handling the
 * BaseResponse are left to the caller. The constructor re-registers the "domain" and "api" base
 * URLs on the shared URL manager, and onDestroy drops the injected fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.PaySureContract;
import com.example.lejiaxueche.mvp.model.bean.signup.AheadOrderInfo;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class PaySureModel extends BaseModel implements PaySureContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PaySureModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // 动态改变retrofit的域名
        // 第一次设置域名
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.example/");
//        第二次设置域名
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.example/");
    }

    @Override
    public Observable<BaseResponse<AheadOrderInfo>> getOnlineSignUpOrder(RequestBody headers) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getOnlineSignUpOrder(headers);
    }

    /**
     * Payment parameters come back as Object, so the caller must know the payload's shape and
     * convert it.
     */
    @Override
    public Observable<BaseResponse<Object>> getPayParams(RequestBody headers) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPayParams(headers);
    }

    @Override
    public Observable<BaseResponse<Object>> getPayProductInfoParams(RequestBody headers) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPayProductInfoParams(headers);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
