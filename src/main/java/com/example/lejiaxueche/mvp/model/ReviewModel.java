/*
 * Submits a review. commitReview sends the caller's RequestBody through LejServices and returns
 * the Observable, and the caller must interpret its Object payload. Like the other models, it
 * re-registers the "domain" and "api" base URLs on construction and nulls its injected Gson and
 * Application in onDestroy.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ReviewContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class ReviewModel extends BaseModel implements ReviewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ReviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // 动态改变retrofit的域名
        // 第一次设置域名
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.example/");
        //第二次设置域名
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.example/");
    }


    @Override
    public Observable<BaseResponse<Object>> commitReview(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).commitReview(body);
    }

    /**
     * Once destroyed, the model holds no Application or Gson reference, so it must not be called
     * again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
