/*
 * Dagger module that maps the LongDistanceTrainingContract.Model interface onto
 * LongDistanceTrainingModel. With it, injecting the interface delivers that concrete model.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.LongDistanceTrainingContract;
import com.example.lejiaxueche.mvp.model.LongDistanceTrainingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LongDistanceTrainingModule {

    @Binds
    abstract LongDistanceTrainingContract.Model bindLongDistanceTrainingModel(LongDistanceTrainingModel model);
}
