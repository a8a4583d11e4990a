/*
 * Serves the order details screen with a model that makes no requests and sets no domain mappings.
 * It only holds the injected Gson and Application and releases them when the scope ends.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.example.lejiaxueche.mvp.contract.OrderDetailsContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Has no request methods: the order is shown from what the list hands over.
 */
@ActivityScope
public class OrderDetailsModel extends BaseModel implements OrderDetailsContract.Model {
    /**
     * Both fields are set by Dagger after the constructor returns. Nothing in this class reads
     * them.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then both injected references are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
