/*
 * Supplies MyTravelModel for MyTravelContract.Model within MyTravelComponent, which lists this
 * module.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyTravelContract;
import com.example.lejiaxueche.mvp.model.MyTravelModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyTravelModule {

    @Binds
    abstract MyTravelContract.Model bindMyTravelModel(MyTravelModel model);
}
