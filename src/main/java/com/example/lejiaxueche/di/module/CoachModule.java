/*
 * Binds CoachModel to CoachContract.Model, so classes injected in the same graph request only the
 * contract interface.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.CoachContract;
import com.example.lejiaxueche.mvp.model.CoachModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CoachModule {

    @Binds
    abstract CoachContract.Model bindCoachModel(CoachModel model);
}
