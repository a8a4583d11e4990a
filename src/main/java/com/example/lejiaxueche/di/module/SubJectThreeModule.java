/*
 * Binds SubJectThreeModel as SubJectThreeContract.Model, supplying it to SubJectThreeComponent,
 * which lists this module.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.SubJectThreeContract;
import com.example.lejiaxueche.mvp.model.SubJectThreeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SubJectThreeModule {
    @Binds
    abstract SubJectThreeContract.Model bindSubJectThreeModel(SubJectThreeModel model);
}
