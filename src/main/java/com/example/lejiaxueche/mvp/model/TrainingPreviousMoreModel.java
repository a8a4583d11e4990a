/*
 * Activity-scoped data source for a list of previous training reviews and an advertisement list.
 * Both methods pass a parameter map straight to LejServices and return the Observable untouched.
 * The constructor registers the same two base URL keys as the other models in this package.
 * onDestroy drops the injected Gson and Application references.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.bean.AdvertisementBean;
import com.example.lejiaxueche.app.data.bean.PreviousReviewBean;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.TrainingPreviousMoreContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

@ActivityScope
public class TrainingPreviousMoreModel extends BaseModel implements TrainingPreviousMoreContract.Model {
    /**
     * TrainingPreviousMoreModel_MembersInjector sets these package-private fields after
     * construction, not the constructor. They are null until that injection runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TrainingPreviousMoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://backend-two.example/");
    }

    @Override
    public Observable<BaseResponse<List<PreviousReviewBean>>> getPreviousReview(Map<String, Object> params) {
        // The map is passed through as is. The keys it must contain are set by the LejServices
        // method and are not checked here, so an empty or incomplete map still produces a request.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getPreviousReview(params);
    }

    @Override
    public Observable<BaseResponse<List<AdvertisementBean>>> getAdvertisement(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getAdvertisement(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
