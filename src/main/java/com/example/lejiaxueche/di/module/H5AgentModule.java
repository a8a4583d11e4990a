/*
 * Dagger module whose @Binds method makes H5AgentModel the implementation injected wherever
 * H5AgentContract.Model is requested.
 */
package com.example.lejiaxueche.di.module;

import com.example.lejiaxueche.mvp.contract.H5AgentContract;
import com.example.lejiaxueche.mvp.model.H5AgentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class H5AgentModule {

    @Binds
    abstract H5AgentContract.Model bindH5AgentModel(H5AgentModel model);
}
