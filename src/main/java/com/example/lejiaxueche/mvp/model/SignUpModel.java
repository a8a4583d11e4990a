/*
 * Loads the sign-up fragment's home content (ads, notices, announcements and the driving school
 * list) plus sign-up lookups. Each method resolves LejServices through the repository manager and
 * returns the Retrofit Observable directly. Ads, notices, schools and announcements come back as
 * typed lists; the two sign-up queries return Object. The constructor writes "domain" and "api"
 * into the shared URL manager, replacing any earlier values. The injected mGson and mApplication
 * are never read here and are cleared in onDestroy.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SignUpContract;
import com.example.lejiaxueche.mvp.model.bean.signup.AnnounceBean;
import com.example.lejiaxueche.mvp.model.bean.signup.BannerBean;
import com.example.lejiaxueche.mvp.model.bean.signup.DrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.NoticeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@FragmentScope
public class SignUpModel extends BaseModel implements SignUpContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SignUpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.example/");
    }


    /**
     * Unlike the other calls, ads take a Map of parameters rather than a prepared RequestBody. The
     * caller passes raw key-value pairs, and the service interface decides how they are encoded.
     */
    @Override
    public Observable<BaseResponse<List<BannerBean>>> getHomeAds(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getHomeAds(map);

    }

    @Override
    public Observable<BaseResponse<List<NoticeBean>>> getHomeNotices(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getHomeNotices(body);
    }

    @Override
    public Observable<BaseResponse<Object>> findSignUp(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).findSignUp(body);
    }

    @Override
    public Observable<BaseResponse<List<DrivingSchoolBean>>> getDrivingList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getDrivingList(body);
    }


    /**
     * Calls the same service method as MineModel.querySignUpInfoNew, so both fragments reach the
     * one endpoint.
     */
    @Override
    public Observable<BaseResponse<Object>> querySignUpInfoNew(RequestBody body) {

        return mRepositoryManager.obtainRetrofitService(LejServices.class).querySignUpInfoNew(body);
    }

    @Override
    public Observable<BaseResponse<List<AnnounceBean>>> getHomeAnnounces(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getHomeAnnounces(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
