/*
 * Binds ContractModel as ContractContract.Model; ContractModel must be constructible by Dagger for
 * this binding to resolve.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.ContractContract;
import com.example.lejiaxueche.mvp.model.ContractModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContractModule {

    @Binds
    abstract ContractContract.Model bindContractModel(ContractModel model);
}
