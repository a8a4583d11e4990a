/*
 * Loads training content, sign-up data and past reviews for one screen, each through the shared
 * request helper into its own view callback. The content call takes a request body while the other
 * two take a parameter map, so callers must build the matching form. Dagger fills the injected
 * fields after the constructor runs.
 */
package com.example.lejiaxueche.mvp.presenter;

import android.app.Application;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.LongDistanceTrainingContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import java.util.Map;

import okhttp3.RequestBody;

@ActivityScope
public class LongDistanceTrainingPresenter extends LejBasePresenter<LongDistanceTrainingContract.Model, LongDistanceTrainingContract.View> {
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public LongDistanceTrainingPresenter(LongDistanceTrainingContract.Model model, LongDistanceTrainingContract.View rootView) {
        super(model, rootView);
    }

    public void getTrainingContent(RequestBody param) {
        request(mModel.getTrainingContent(param), data -> mRootView.onGetTrainingContent(data));
    }

    public void getTrainingSignUp(Map<String, Object> param) {
        request(mModel.getTrainingSignUp(param), data -> mRootView.onGetTrainingSignUp(data));
    }

    public void getPreviousReview(Map<String, Object> param) {
        request(mModel.getPreviousReview(param), data -> mRootView.onGetPreviousReview(data));
    }

    /**
     * The parent's teardown runs first. Then the three injected references are cleared so the
     * destroyed presenter no longer holds the application, the app manager or the image loader.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
