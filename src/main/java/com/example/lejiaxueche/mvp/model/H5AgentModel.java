/*
 * Gives the H5 agent screen four network calls, getReply, reply, getVideoDetailById and
 * changeLikeNum, each passing the request body straight to the LejServices Retrofit service. As in
 * the other models, the constructor registers base URLs in the shared RetrofitUrlManager, and
 * onDestroy nulls the injected fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.H5AgentContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VideoDetailBean;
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
public class H5AgentModel extends BaseModel implements H5AgentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public H5AgentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Because the other models register the same keys too, the mapping exists whichever of
        // these screens' models is built first.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://portal.campus.example/");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<CommentBean>>> getReply(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getReply(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> reply(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).reply(body);
    }

    @Override
    public Observable<BaseResponse<VideoDetailBean>> getVideoDetailById(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getVideoDetailById(body);
    }

    @Override
    public Observable<BaseResponse<Object>> changeLikeNum(RequestBody requestBody) {
        return  mRepositoryManager.obtainRetrofitService(LejServices.class).changeLikeNum(requestBody);

    }
}
