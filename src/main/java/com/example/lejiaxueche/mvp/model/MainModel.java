/*
 * Supplies the main screen's data. The constructor registers three named base URLs with the shared
 * RetrofitUrlManager. queryAppVersion forwards a prepared request body to LejServices and returns
 * its Observable unchanged. Dagger fills mGson and mApplication after construction, and onDestroy
 * clears them.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.AppUpdateBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.MainContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Registration runs on every construction, and the manager is one shared instance, so a
     * repeated name replaces its earlier URL for all later requests tagged with that name. The
     * injected fields are still null inside this constructor.
     */
    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // 动态改变retrofit的域名
        // 第一次设置域名
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.example/");
        RetrofitUrlManager.getInstance().putDomain("test", "http://192.168.2.80:8862/");
    }

    @Override
    public Observable<BaseResponse<AppUpdateBean>> queryAppVersion(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryAppVersion(body);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
