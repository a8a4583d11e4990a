/*
 * Activity-scoped data source for writing a school evaluation. It submits the evaluation body and
 * uploads an image as a multipart part, both through LejServices, and returns the Observables
 * unsubscribed. Unlike the other models in this package, its constructor registers no base URLs.
 * Its requests therefore depend on whatever base URL and RetrofitUrlManager mappings are already
 * in place.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.WriteSchoolEvaluateContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class WriteSchoolEvaluateModel extends BaseModel implements WriteSchoolEvaluateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WriteSchoolEvaluateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Object>> CommitEvaluate(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).CommitEvaluate(body);
    }

    @Override
    public Observable<BaseResponse<List<String>>> uploadOnlyImage(MultipartBody.Part file) {
        // Sends one multipart part per call, and the response payload is typed as a list of
        // strings. The caller builds the part and reads the entries it needs from that list.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).uploadOnlyImage(file);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
