/*
 * Activity-scoped data source for a training review thread. It fetches the review content and its
 * replies, calls checkMsg, posts a reply and changes a like count, each by forwarding a
 * RequestBody to the same-named LejServices call. Results come back as cold Observables wrapped in
 * BaseResponse, leaving subscription, threading and errors to the caller. The constructor
 * registers the domain and api base URLs first, and onDestroy releases the injected references.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.ChangeLikedBean;
import com.example.lejiaxueche.app.data.bean.LongDistanceTrainingBean;
import com.example.lejiaxueche.app.data.bean.ReviewReplyBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.TrainingReviewContract;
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
public class TrainingReviewModel extends BaseModel implements TrainingReviewContract.Model {
    /**
     * Set by TrainingReviewModel_MembersInjector after the constructor has run. They are null
     * during construction and again after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TrainingReviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // These mappings live in the shared RetrofitUrlManager, so they outlive this model. They
        // remain in place after onDestroy.
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://backend-two.example/");
    }

    @Override
    public Observable<BaseResponse<LongDistanceTrainingBean>> getReviewContent(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getReviewContent(body);
    }

    @Override
    public Observable<BaseResponse<List<ReviewReplyBean>>> getReviewReply(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getReviewReply(body);
    }

    @Override
    public Observable<BaseResponse<Object>> checkMsg(RequestBody body) {
        // checkMsg and sendReply are independent requests that this model never chains. Any
        // required order between them has to be enforced by the caller.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).checkMsg(body);
    }

    @Override
    public Observable<BaseResponse<Object>> sendReply(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).sendReply(body);
    }

    @Override
    public Observable<BaseResponse<ChangeLikedBean>> changeLikedNum(RequestBody body) {
        // This result is typed as ChangeLikedBean rather than Object, so the caller receives the
        // server's response to the like change as a typed bean.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).changeLikedNum(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
