/*
 * Makes AppointScheduleListModel the object supplied wherever AppointScheduleListContract.Model is
 * injected within a component that installs this module.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.AppointScheduleListContract;
import com.example.lejiaxueche.mvp.model.AppointScheduleListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AppointScheduleListModule {
    @Binds
    abstract AppointScheduleListContract.Model bindAppointScheduleListModel(AppointScheduleListModel model);
}
