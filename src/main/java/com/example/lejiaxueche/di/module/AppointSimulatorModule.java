/*
 * Binds AppointSimulatorModel as the AppointSimulatorContract.Model, letting dependents see only
 * the contract interface and not the concrete model.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.AppointSimulatorContract;
import com.example.lejiaxueche.mvp.model.AppointSimulatorModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AppointSimulatorModule {
    @Binds
    abstract AppointSimulatorContract.Model bindAppointSimulatorModel(AppointSimulatorModel model);
}
