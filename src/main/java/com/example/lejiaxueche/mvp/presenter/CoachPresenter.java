/*
 * Loads the coach list for one activity and hands it to the view's onGetCoachList; it also holds
 * an injected image loader, app manager and application, which it drops on destroy.
 */
package com.example.lejiaxueche.mvp.presenter;

import android.app.Application;

import com.example.lejiaxueche.app.base.LejBasePresenter;
import com.example.lejiaxueche.mvp.contract.CoachContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class CoachPresenter extends LejBasePresenter<CoachContract.Model, CoachContract.View> {
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public CoachPresenter(CoachContract.Model model, CoachContract.View rootView) {
        super(model, rootView);
    }

    public void getCoachList(RequestBody requestBody) {
        request(mModel.getCoachList(requestBody), data -> mRootView.onGetCoachList(data));
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, then the three injected references are cleared so this
        // presenter no longer points at them; none of them may be used after this call.
        super.onDestroy();
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
