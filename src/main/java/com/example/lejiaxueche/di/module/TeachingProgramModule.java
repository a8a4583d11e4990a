/*
 * Binds TeachingProgramModel to TeachingProgramContract.Model for TeachingProgramComponent, which
 * installs this module.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.TeachingProgramContract;
import com.example.lejiaxueche.mvp.model.TeachingProgramModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TeachingProgramModule {
    @Binds
    abstract TeachingProgramContract.Model bindTeachingProgramModel(TeachingProgramModel model);
}
