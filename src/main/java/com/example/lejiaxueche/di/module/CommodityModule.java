/*
 * Maps CommodityContract.Model to CommodityModel; the class stays abstract since @Binds declares
 * only a mapping, with no body.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.CommodityContract;
import com.example.lejiaxueche.mvp.model.CommodityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommodityModule {
    @Binds
    abstract CommodityContract.Model bindCommodityModel(CommodityModel model);
}
