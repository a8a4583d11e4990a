// Stand-in for MVPArms (com.jess.arms), written for this app: bindings of AppComponent.
package com.jess.arms.di.module;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class AppModule {
    @Singleton
    @Provides
    static Gson provideGson() {
        return new Gson();
    }

    @Binds
    abstract IRepositoryManager bindRepositoryManager(RepositoryManager repositoryManager);
}
