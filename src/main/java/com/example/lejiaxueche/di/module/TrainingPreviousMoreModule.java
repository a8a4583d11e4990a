/*
 * Dagger module that binds TrainingPreviousMoreContract.Model to its concrete model.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.TrainingPreviousMoreContract;
import com.example.lejiaxueche.mvp.model.TrainingPreviousMoreModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TrainingPreviousMoreModule {
    @Binds
    abstract TrainingPreviousMoreContract.Model bindTrainingPreviousMoreModel(TrainingPreviousMoreModel model);
}
