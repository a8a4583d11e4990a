/*
 * Loads the coach list for the sign-up flow by handing a prebuilt request body to the shared
 * Retrofit service and returning the Observable, which stays idle until subscribed. Constructing
 * it also sets the global "domain" and "api" base URLs.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.CoachContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CoachBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class CoachModel extends BaseModel implements CoachContract.Model {
    /**
     * Set by Dagger field injection, which runs after the constructor, so the constructor cannot
     * use it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CoachModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Overwrites any earlier mapping for these keys in the process-wide RetrofitUrlManager.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.example/");
    }

    /**
     * A failed request reaches the subscriber as an Observable error; a server-side failure
     * arrives inside the BaseResponse.
     */
    @Override
    public Observable<BaseResponse<List<CoachBean>>> getCoachList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCoachList(body);
    }

    /**
     * Releases the injected references at the end of the screen's life.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
