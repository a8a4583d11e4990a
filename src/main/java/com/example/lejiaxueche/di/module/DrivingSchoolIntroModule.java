/*
 * Supplies DrivingSchoolIntroModel for every DrivingSchoolIntroContract.Model request in a
 * component that installs this module.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.DrivingSchoolIntroContract;
import com.example.lejiaxueche.mvp.model.DrivingSchoolIntroModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DrivingSchoolIntroModule {

    @Binds
    abstract DrivingSchoolIntroContract.Model bindDrivingSchoolIntroModel(DrivingSchoolIntroModel model);
}
