/*
 * Fetches past reviews and an advertisement for its view. Each public method hands a parameter map
 * to the model's call and gives the inherited request a callback that passes the data to the
 * matching view method. The injected application-level objects are dropped in onDestroy.
 */
package com.example.lejiaxueche.mvp.presenter;

import android.app.Application;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.TrainingPreviousMoreContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import java.util.Map;

@ActivityScope
public class TrainingPreviousMorePresenter extends LejBasePresenter<TrainingPreviousMoreContract.Model, TrainingPreviousMoreContract.View> {
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public TrainingPreviousMorePresenter(TrainingPreviousMoreContract.Model model, TrainingPreviousMoreContract.View rootView) {
        super(model, rootView);
    }

    public void getPreviousReview(Map<String, Object> param) {
        request(mModel.getPreviousReview(param), data -> mRootView.onGetPreviousReview(data));
    }

    public void getAdvertisement(Map<String, Object> param) {
        request(mModel.getAdvertisement(param), data -> mRootView.onGetAdvertisement(data));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after super.onDestroy, so the presenter keeps no reference to the app
        // manager, image loader or application once the screen is torn down.
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
