/*
 * Activity-scoped data source for a video playback screen. It loads a video's details, records a
 * click, lists and posts replies, fetches SecretBean lists and changes a like count. Each method
 * forwards its RequestBody to the same-named LejServices call and returns the cold Observable, so
 * the caller decides when each request is sent and on which thread. The constructor registers the
 * domain and api base URLs in the shared RetrofitUrlManager before any request, and onDestroy
 * drops the injected references.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.VideoPlayerContract;
import com.example.lejiaxueche.mvp.model.bean.exam.CommentBean;
import com.example.lejiaxueche.mvp.model.bean.exam.SecretBean;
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
public class VideoPlayerModel extends BaseModel implements VideoPlayerContract.Model {
    /**
     * Filled by field injection after the constructor returns. Both fields are cleared in
     * onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VideoPlayerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The same keys and URLs as in the other models in this package. Re-registering them
        // replaces each mapping with an identical value.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://backend-two.example/");
    }

    @Override
    public Observable<BaseResponse<VideoDetailBean>> getVideoDetailById(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getVideoDetailById(body);
    }

    @Override
    public Observable<BaseResponse<Object>> addClickNumber(RequestBody body) {
        // Only sends the request. The response is typed Object, so no click count is read back
        // here.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).addClickNumber(body);
    }

    @Override
    public Observable<BaseResponse<List<CommentBean>>> getReply(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getReply(body);
    }

    @Override
    public Observable<BaseResponse<Object>> reply(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).reply(body);
    }

    @Override
    public Observable<BaseResponse<List<SecretBean>>> getSecret(RequestBody body) {
        // This calls the same LejServices method as SubjectOneModel.getSecret, so both screens
        // receive the same SecretBean list type.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSecret(body);
    }

    @Override
    public Observable<BaseResponse<Object>> changeLikeNum(RequestBody body) {
        // changeLikeNum returns Object here, while TrainingReviewModel's changeLikedNum returns a
        // ChangeLikedBean. The two are separate service calls.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).changeLikeNum(body);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
