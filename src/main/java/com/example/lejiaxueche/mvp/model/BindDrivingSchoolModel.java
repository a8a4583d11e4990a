/*
 * Supplies the network calls for binding a learner to a driving school: listing schools, sending
 * and checking an SMS code, and committing the binding. Each method passes its request body
 * unchanged to the shared Retrofit service and returns the Observable, so no request is sent until
 * a subscriber attaches. Building the model also rewrites the process-wide base URLs kept under
 * the keys "domain" and "api".
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.BindDrivingSchoolContract;
import com.example.lejiaxueche.mvp.model.bean.signup.BindDrivingSchoolBean;
import com.example.lejiaxueche.mvp.model.bean.signup.CommitBindSchoolBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class BindDrivingSchoolModel extends BaseModel implements BindDrivingSchoolContract.Model {
    /**
     * Dagger fills this after the constructor returns, so it is still null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BindDrivingSchoolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // RetrofitUrlManager is a singleton, so this mapping is shared by every model; any model
        // built later that registers the same key replaces it.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.example/");
    }

    @Override
    public Observable<BaseResponse<List<BindDrivingSchoolBean>>> getBindSchool(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getBindSchool(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> getSendSms(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSendSms(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> getCheckSms(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCheckSms(requestBody);
    }

    /**
     * The BaseResponse comes back as the server sent it; checking its status is left to the
     * subscriber.
     */
    @Override
    public Observable<BaseResponse<CommitBindSchoolBean>> getCommitBindSchool(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCommitBindSchool(requestBody);
    }

    /**
     * Drops the injected references so they are not held after the owning screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
