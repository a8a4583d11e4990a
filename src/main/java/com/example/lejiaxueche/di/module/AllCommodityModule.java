/*
 * Binds AllCommodityModel as the AllCommodityContract.Model, so a request for the contract type
 * gets the concrete model.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.AllCommodityContract;
import com.example.lejiaxueche.mvp.model.AllCommodityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AllCommodityModule {
    @Binds
    abstract AllCommodityContract.Model bindAllCommodityModel(AllCommodityModel model);
}
