/*
 * Fetches question-bank data for switching topic sets: certain and common exercises, special-topic
 * exercises, the exam version, the exam type (read and set) and ranking info. Every method
 * forwards its argument to the shared Retrofit service and returns the Observable untouched,
 * leaving request building and response checks to the presenter. The constructor points the shared
 * "domain" and "api" keys at a different pair of hosts than BindDrivingSchoolModel, CoachModel and
 * several other models register.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.ChangeTopicStorageContract;
import com.example.lejiaxueche.mvp.model.bean.exam.SpecialItemBean;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicItemDetail;
import com.example.lejiaxueche.mvp.model.bean.exam.TopicStorageBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.RequestBody;

@ActivityScope
public class ChangeTopicStorageModel extends BaseModel implements ChangeTopicStorageContract.Model {
    /**
     * Injected after construction by Dagger; not read by any method here.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChangeTopicStorageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Because RetrofitUrlManager holds one global mapping per key, the host these keys resolve
        // to depends on which model was constructed most recently, not on which model makes the
        // request.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://gateway.backend.example/");
        RetrofitUrlManager.getInstance().putDomain("api","https://portal.campus.example/");
    }

    /**
     * Returns the full list in one response; the model applies no paging or filtering of its own.
     */
    @Override
    public Observable<BaseResponse<List<TopicItemDetail>>> getCertainExercises(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCertainExercises(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<TopicItemDetail>>> getCommonExercises(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getCommonExercises(requestBody);
    }

    /**
     * Special-topic calls return SpecialItemBean lists, not the TopicItemDetail lists of the two
     * exercise calls above.
     */
    @Override
    public Observable<BaseResponse<List<SpecialItemBean>>> getSpecialExercise(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSpecialExercise(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<SpecialItemBean>>> getSpecialCommonExercise(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSpecialCommonExercise(requestBody);
    }

    /**
     * Unlike the other calls here it takes a parameter map instead of a prebuilt body; the map is
     * handed to the service unchanged.
     */
    @Override
    public Observable<BaseResponse<Object>> queryExamVersion(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExamVersion(map);
    }

    @Override
    public Observable<BaseResponse<Object>> queryExamType(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryExamType(requestBody);
    }

    /**
     * The payload type is Object, so any returned data is left untyped for the caller to
     * interpret.
     */
    @Override
    public Observable<BaseResponse<Object>> setExamType(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).setExamType(requestBody);
    }

    @Override
    public Observable<BaseResponse<List<TopicStorageBean>>> queryRankInfo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).queryRankInfo(requestBody);
    }

    /**
     * Clears the injected Gson and Application so the model stops referencing them once its screen
     * is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
