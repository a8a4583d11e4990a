/*
 * Makes MyIntegralModel the object supplied for every MyIntegralContract.Model request in an
 * installing component.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.MyIntegralContract;
import com.example.lejiaxueche.mvp.model.MyIntegralModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyIntegralModule {
    @Binds
    abstract MyIntegralContract.Model bindMyIntegralModel(MyIntegralModel model);
}
