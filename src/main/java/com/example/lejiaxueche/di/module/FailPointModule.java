/*
 * Maps FailPointContract.Model to FailPointModel so injected dependents need only the contract
 * interface.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.FailPointContract;
import com.example.lejiaxueche.mvp.model.FailPointModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FailPointModule {
    @Binds
    abstract FailPointContract.Model bindFailPointModel(FailPointModel model);
}
