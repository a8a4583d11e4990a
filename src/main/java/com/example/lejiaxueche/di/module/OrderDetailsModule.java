/*
 * Dagger module that binds OrderDetailsContract.Model to OrderDetailsModel; injecting the
 * interface delivers that class.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.OrderDetailsContract;
import com.example.lejiaxueche.mvp.model.OrderDetailsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderDetailsModule {

    @Binds
    abstract OrderDetailsContract.Model bindOrderDetailsModel(OrderDetailsModel model);
}
