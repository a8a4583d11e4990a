/*
 * Backs the login screen with three calls: sending a safety code, logging in and fetching user
 * info by mobile. Each is passed straight to LejServices through the repository manager. Among the
 * models shown, only this one registers a third domain key, "test", beside the two shared ones.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.LoginContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://portal.campus.example/");
        // The "test" key lives in the same global RetrofitUrlManager, and onDestroy does not
        // remove it. Once a LoginModel is built, the key stays registered for every request that
        // names it.
        RetrofitUrlManager.getInstance().putDomain("test", "http://192.168.2.80:8862/");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<Object>> sendSafetyCode(RequestBody body) {
        // The contract's sendSafetyCode maps to the service's getSafetyCode, and onLogin below
        // maps to login, so a search for one name will not find the other.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSafetyCode(body);
    }

    @Override
    public Observable<BaseResponse<Object>> onLogin(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).login(body);
    }

    @Override
    public Observable<BaseResponse<Object>> getUserInfoByMobile(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getUserInfoByMobile(requestBody);
    }
}
