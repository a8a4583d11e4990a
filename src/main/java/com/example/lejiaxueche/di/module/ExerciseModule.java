/*
 * Supplies ExerciseModel wherever ExerciseContract.Model is requested, in components that install
 * this module.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ExerciseContract;
import com.example.lejiaxueche.mvp.model.ExerciseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ExerciseModule {

    @Binds
    abstract ExerciseContract.Model bindExerciseModel(ExerciseModel model);
}
