/*
 * Binds AppointCoachModel to AppointCoachContract.Model; abstract because @Binds methods need no
 * body, only the type mapping.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.AppointCoachContract;
import com.example.lejiaxueche.mvp.model.AppointCoachModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AppointCoachModule {
    @Binds
    abstract AppointCoachContract.Model bindAppointCoachModel(AppointCoachModel model);
}
