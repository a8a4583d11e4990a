/*
 * Backs training sign-up. It uploads a driver licence image, fetches coupons and a sponsor, and
 * pays an order. Each method hands its argument to the model and gives the model's data to a
 * matching view callback through the inherited request.
 */
package com.example.lejiaxueche.mvp.presenter;

import android.app.Application;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.TrainingSignUpContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class TrainingSignUpPresenter extends LejBasePresenter<TrainingSignUpContract.Model, TrainingSignUpContract.View> {
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public TrainingSignUpPresenter(TrainingSignUpContract.Model model, TrainingSignUpContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The licence is sent as a single multipart part, and its result is reported through
     * onUploadOnlyImagesSuccess.
     */
    public void upLoadDriverLicence(MultipartBody.Part param) {
        request(mModel.upLoadDriverLicence(param), data -> mRootView.onUploadOnlyImagesSuccess(data));
    }

    public void getTrainingCoupons(RequestBody param) {
        request(mModel.getTrainingCoupons(param), data -> mRootView.onGetTrainingCoupons(data));
    }

    public void payOrder(RequestBody param) {
        request(mModel.payOrder(param), data -> mRootView.onGetPayResult(data));
    }

    /**
     * Unlike the request-body calls here, this one takes a plain parameter map.
     */
    public void getSponsor(Map<String, Object> param) {
        request(mModel.getSponsor(param), data -> mRootView.onGetSponsor(data));
    }

    @Override
    public void onDestroy() {
        // The injected application-level references are cleared once the base presenter has torn
        // down.
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
