/*
 * Binds ExchangeRecordModel as ExchangeRecordContract.Model for components that install this
 * module, through an abstract @Binds mapping.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ExchangeRecordContract;
import com.example.lejiaxueche.mvp.model.ExchangeRecordModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ExchangeRecordModule {
    @Binds
    abstract ExchangeRecordContract.Model bindExchangeRecordModel(ExchangeRecordModel model);
}
