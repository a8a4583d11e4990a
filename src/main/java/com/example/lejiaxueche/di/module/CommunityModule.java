/*
 * Makes CommunityModel the implementation handed out for CommunityContract.Model by any component
 * that installs this module.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.CommunityContract;
import com.example.lejiaxueche.mvp.model.CommunityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommunityModule {

    @Binds
    abstract CommunityContract.Model bindCommunityModel(CommunityModel model);
}
