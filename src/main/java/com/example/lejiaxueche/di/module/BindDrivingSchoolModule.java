/*
 * Maps BindDrivingSchoolContract.Model to BindDrivingSchoolModel; Dagger must be able to build
 * that model itself for this binding to resolve.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.BindDrivingSchoolContract;
import com.example.lejiaxueche.mvp.model.BindDrivingSchoolModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BindDrivingSchoolModule {

    @Binds
    abstract BindDrivingSchoolContract.Model bindBindDrivingSchoolModel(BindDrivingSchoolModel model);
}
