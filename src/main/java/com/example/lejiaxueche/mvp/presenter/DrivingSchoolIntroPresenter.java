/*
 * Loads a school's details and its evaluation list for one activity, each through the model into
 * its own view callback; it also holds an injected image loader, app manager and application,
 * which are cleared on destroy.
 */
package com.example.lejiaxueche.mvp.presenter;

import android.app.Application;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.DrivingSchoolIntroContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class DrivingSchoolIntroPresenter extends LejBasePresenter<DrivingSchoolIntroContract.Model, DrivingSchoolIntroContract.View> {
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public DrivingSchoolIntroPresenter(DrivingSchoolIntroContract.Model model, DrivingSchoolIntroContract.View rootView) {
        super(model, rootView);
    }

    public void getSchoolDetail(RequestBody requestBody) {
        request(mModel.getSchoolDetail(requestBody), data -> mRootView.onGetSchoolDetail(data));
    }

    public void querySchoolEvaluateList(RequestBody requestBody) {
        request(mModel.querySchoolEvaluateList(requestBody), data -> mRootView.onGetSchoolEvaluate(data));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the three injected fields are set to null, so no code
        // may touch them after this point.
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
