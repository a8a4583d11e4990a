/*
 * Maps DrivingTestContract.Model to DrivingTestModel, so dependents see the contract interface and
 * not the concrete class.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.DrivingTestContract;
import com.example.lejiaxueche.mvp.model.DrivingTestModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DrivingTestModule {

    @Binds
    abstract DrivingTestContract.Model bindDrivingTestModel(DrivingTestModel model);
}
