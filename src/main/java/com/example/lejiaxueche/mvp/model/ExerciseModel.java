/*
 * Serves the exercise screen's network calls. Each method hands its request body unchanged to the
 * matching LejServices method on the Retrofit service from the repository manager, and returns
 * that Observable with no operators added. Threading, error handling and reading the BaseResponse
 * are therefore left to the subscriber. The constructor registers the shared base URL keys, and
 * onDestroy drops the injected references.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ExerciseContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CollectTopicBean;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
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
public class ExerciseModel extends BaseModel implements ExerciseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ExerciseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Both keys go into the process-wide RetrofitUrlManager. If another model put a different
        // URL under the same key, whichever constructor ran last would decide where requests
        // naming that key are sent.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://portal.campus.example/");
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first; afterwards mGson and mApplication are null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<Object>> postErrorTopic(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).postErrorTopic(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<CommentBean>>> getReply(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getReply(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> reply(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).reply(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> collectTopic(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).collectTopic(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<CollectTopicBean>>> queryCollectExercises(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryCollectExercises(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> addSimulationRecond(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addSimulationRecond(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> addErrorRecords(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addErrorRecords(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> addMemory(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addMemory(requestBody);
    }

    @Override
    public Observable<BaseResponse<Object>> changeLikeNum(RequestBody requestBody) {
        return  mRepositoryManager.obtainRetrofitService(LejServices.class).changeLikeNum(requestBody);

    }
}
