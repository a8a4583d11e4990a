/*
 * Activity-scoped data source for a training sign-up flow. It loads sponsors from a parameter map,
 * loads coupons, uploads a driver licence file as a multipart part and submits an order payment,
 * each through one direct LejServices call. The returned Observables are not subscribed here, so
 * nothing is sent until the caller subscribes. The constructor sets the domain and api base URLs;
 * onDestroy clears the injected Gson and Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.app.base.BaseResponse;
import com.example.lejiaxueche.app.data.services.LejServices;
import com.example.lejiaxueche.mvp.contract.TrainingSignUpContract;
import com.example.lejiaxueche.mvp.model.bean.signup.CouponListBean;
import com.example.lejiaxueche.mvp.model.bean.signup.SponsorBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class TrainingSignUpModel extends BaseModel implements TrainingSignUpContract.Model {
    /**
     * Injected by TrainingSignUpModel_MembersInjector after construction. These fields are null
     * inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TrainingSignUpModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        RetrofitUrlManager.getInstance().putDomain("domain", "https://backend-one.example/");
        RetrofitUrlManager.getInstance().putDomain("api", "https://backend-two.example/");
    }

    @Override
    public Observable<BaseResponse<List<SponsorBean>>> getSponsor(Map<String, Object> sponsor) {
        // Takes a map instead of a RequestBody. Its entries go to LejServices unchecked, so the
        // required keys are defined only by that service method.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getSponsor(sponsor);
    }

    @Override
    public Observable<BaseResponse<List<CouponListBean>>> getTrainingCoupons(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).getTrainingCoupons(body);
    }

    @Override
    public Observable<BaseResponse<String>> upLoadDriverLicence(MultipartBody.Part file) {
        // The caller must build the MultipartBody.Part, including its form field name and media
        // type. This method passes the part on unchanged, and the response payload is typed as a
        // single String.
        return mRepositoryManager.obtainRetrofitService(LejServices.class).upLoadDriverLicence(file);
    }

    @Override
    public Observable<BaseResponse<Object>> payOrder(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LejServices.class).payOrder(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
