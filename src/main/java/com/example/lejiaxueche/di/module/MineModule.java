/*
 * Maps MineContract.Model to MineModel through an abstract @Binds mapping.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MineContract;
import com.example.lejiaxueche.mvp.model.MineModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MineModule {
    @Binds
    abstract MineContract.Model bindMineModel(MineModel model);
}
