/*
 * A model with no network calls: it holds the injected Gson and Application and clears them on
 * destroy. It sets no base URLs, so requests use whatever mapping other models registered last.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.mvp.contract.ImageSkillContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ImageSkillModel extends BaseModel implements ImageSkillContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Does not touch RetrofitUrlManager, unlike its two child-tab models.
     */
    @Inject
    public ImageSkillModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
