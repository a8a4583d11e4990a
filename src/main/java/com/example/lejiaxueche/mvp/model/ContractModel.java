/*
 * Requests the archived contract from the server through the shared Retrofit service and returns
 * the Observable untouched. The untyped Object payload leaves parsing to the caller, and
 * construction resets the global "domain" and "api" base URLs.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ContractContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

@ActivityScope
public class ContractModel extends BaseModel implements ContractContract.Model {
    /**
     * Filled by Dagger after the constructor, so it is null while the constructor runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ContractModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // RetrofitUrlManager keeps one mapping per key for the whole process, so this line
        // replaces whatever host another model set.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.example/");
    }

    /**
     * The body is sent exactly as the caller built it; no fields are added here.
     */
    @Override
    public Observable<BaseResponse<Object>> getArchiveContract(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getArchiveContract(requestBody);
    }

    /**
     * Lets go of the injected references when the owning screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
