/*
 * Supplies the AI evaluation screen with its one network call by handing the request body to the
 * LejServices Retrofit service obtained from the repository manager. The constructor registers
 * base URLs in the process-wide RetrofitUrlManager, and onDestroy releases the injected fields.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.AIEvaluateContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class AIEvaluateModel extends BaseModel implements AIEvaluateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AIEvaluateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // RetrofitUrlManager is a singleton, so these keys are shared by every model that
        // registers them, and each registration overwrites the previous URL under the same key.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://portal.campus.example/");
    }


    @Override
    public Observable<BaseResponse<Object>> insertTeacherCourseEvaluateInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).insertTeacherCourseEvaluateInfo(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
