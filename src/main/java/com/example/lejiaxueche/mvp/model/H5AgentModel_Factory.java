/*
 * Produces H5AgentModel for Dagger by calling the constructor with the provided repository
 * manager, then setting mGson and mApplication through H5AgentModel_MembersInjector. create() only
 * wraps the three providers; nothing is built until get().
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H5AgentModel_Factory implements Factory<H5AgentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public H5AgentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public H5AgentModel get() {
    // The constructor receives only the repository manager. The fields it cannot see yet are set
    // on the next two lines, and each get() makes a new model.
    H5AgentModel instance = new H5AgentModel(repositoryManagerProvider.get());
    H5AgentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    H5AgentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static H5AgentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new H5AgentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving mGson and mApplication null.
   */
  public static H5AgentModel newInstance(IRepositoryManager repositoryManager) {
    return new H5AgentModel(repositoryManager);
  }
}
