/*
 * Requests the exam statistics summary for the analysis screen, returning a single
 * ExamDataAnalysisBean wrapped in BaseResponse. The request body passes through unchanged and
 * nothing is sent until a subscriber attaches; construction resets the shared base URLs.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ExamDataAnalysisContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class ExamDataAnalysisModel extends BaseModel implements ExamDataAnalysisContract.Model {
    /**
     * Dagger sets this after the constructor runs; no method here reads it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ExamDataAnalysisModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Uses the same hosts as ChangeTopicStorageModel; the singleton keeps whichever mapping
        // was registered last.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://portal.campus.example/");
    }

    /**
     * A transport failure surfaces as an Observable error; an error reported by the server comes
     * back inside BaseResponse.
     */
    @Override
    public Observable<BaseResponse<ExamDataAnalysisBean>> getExamDataAnalysis(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getExamDataAnalysis(requestBody);
    }

    /**
     * Drops the injected references once the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
