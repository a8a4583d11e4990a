/*
 * Dagger module binding NewbieGuideContract.Model to NewbieGuideModel, so consumers depend only on
 * the interface.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.NewbieGuideContract;
import com.example.lejiaxueche.mvp.model.NewbieGuideModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NewbieGuideModule {

    @Binds
    abstract NewbieGuideContract.Model bindNewbieGuideModel(NewbieGuideModel model);
}
