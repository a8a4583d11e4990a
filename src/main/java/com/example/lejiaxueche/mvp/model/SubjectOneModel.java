/*
 * Supplies the data layer for a fragment-scoped exam practice screen. Each method forwards its
 * argument to the same-named call on the LejServices Retrofit interface and returns the resulting
 * Observable unchanged. The constructor registers two base URLs with the shared RetrofitUrlManager
 * before any call can be made. onDestroy releases the injected fields. No method here subscribes
 * to, transforms or caches the data; the caller owns subscription, threading and error handling.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.SubjectOneContract;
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
public class SubjectOneModel extends BaseModel implements SubjectOneContract.Model {
    /**
     * Dagger fills these two fields by field injection after the constructor returns, so they are
     * still null while the constructor body runs. onDestroy clears both of them again.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SubjectOneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Registers base URLs under the keys domain and api in the process-wide RetrofitUrlManager
        // singleton. putDomain replaces any earlier mapping for the same key, so sibling models
        // that register the same keys with the same values leave the mapping unchanged.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://backend-two.example/");
    }

    @Override
    public Observable<BaseResponse<ExamDataAnalysisBean>> getExamDataAnalysis(RequestBody body) {
        // The service is obtained from the repository manager at each call instead of being kept
        // in a field. The returned Observable is cold, so no request is sent until the caller
        // subscribes to it.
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

    @Override
    public Observable<BaseResponse<Object>> queryIfVipExerciseUser(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryIfVipExerciseUser(body);
    }

    @Override
    public Observable<BaseResponse<Object>> queryExamFreeActivityDeadline() {
        // This is the only call in this model that takes no request body. The request therefore
        // carries only what the LejServices method itself defines.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExamFreeActivityDeadline();
    }

    @Override
    public Observable<BaseResponse<List<ProductBean>>> queryProductListNew(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryProductListNew(body);
    }

    @Override
    public Observable<BaseResponse<List<VipExerciseBean>>> listVipExam(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).listVipExam(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
