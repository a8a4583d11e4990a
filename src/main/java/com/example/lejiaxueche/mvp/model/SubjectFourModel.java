/*
 * Serves the subject-four exam fragment: exam data analysis, getSecret, queryMemory, VIP-exercise
 * status, the free-activity deadline, the product list and the VIP exam list. Each method passes
 * its argument straight to the LejServices method of the same name and returns its Observable.
 * None of them combine, cache or retry results. The constructor registers the same "domain" and
 * "api" base URLs as the other models on the shared manager.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SubjectFourContract;
import com.example.lejiaxueche.mvp.model.bean.exam.ExamDataAnalysisBean;
import com.example.lejiaxueche.mvp.model.bean.exam.ProductBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
import com.example.lejiaxueche.mvp.model.bean.exam.VipExerciseBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@FragmentScope
public class SubjectFourModel extends BaseModel implements SubjectFourContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SubjectFourModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://portal.example/");
    }


    @Override
    public Observable<BaseResponse<ExamDataAnalysisBean>> getExamDataAnalysis(RequestBody body) {

        return mRepositoryManager.obtainRetrofitService(LejServices.class).getExamDataAnalysis(body);

    }

    @Override
    public Observable<BaseResponse<List<SecretBean>>> getSecret(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSecret(body);
    }

    @Override
    public Observable<BaseResponse<Object>> queryMemory(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryMemory(body);
    }

    /**
     * Several parameters here are named headers, yet each is sent as the request body.
     */
    @Override
    public Observable<BaseResponse<Object>> queryIfVipExerciseUser(RequestBody headers) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryIfVipExerciseUser(headers);
    }

    /**
     * The only call in this model with no argument, so the caller sends nothing with the deadline
     * request.
     */
    @Override
    public Observable<BaseResponse<Object>> queryExamFreeActivityDeadline() {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExamFreeActivityDeadline();
    }

    @Override
    public Observable<BaseResponse<List<ProductBean>>> queryProductListNew(RequestBody headers) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryProductListNew(headers);
    }

    @Override
    public Observable<BaseResponse<List<VipExerciseBean>>> listVipExam(RequestBody headers) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).listVipExam(headers);
    }


    /**
     * After this the injected references are null, so this instance must not be reused.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
