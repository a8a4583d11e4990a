/*
 * Dagger module that binds TrainingSignUpContract.Model to TrainingSignUpModel, so injecting the
 * interface yields that model.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.TrainingSignUpContract;
import com.example.lejiaxueche.mvp.model.TrainingSignUpModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TrainingSignUpModule {
    @Binds
    abstract TrainingSignUpContract.Model bindTrainingSignUpModel(TrainingSignUpModel model);
}
