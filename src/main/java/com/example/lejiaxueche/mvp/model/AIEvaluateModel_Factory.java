/*
 * Builds AIEvaluateModel instances for Dagger. get() passes the repository manager to the
 * constructor, then fills the two @Inject fields through the members injector. Every call to get()
 * yields a new model, asking the providers once each, in the order repository manager, Gson,
 * Application.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AIEvaluateModel_Factory implements Factory<AIEvaluateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AIEvaluateModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AIEvaluateModel get() {
    // Field injection comes after construction, so mGson and mApplication are still null while the
    // constructor runs.
    AIEvaluateModel instance = new AIEvaluateModel(repositoryManagerProvider.get());
    AIEvaluateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AIEvaluateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AIEvaluateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AIEvaluateModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so the returned model's mGson and mApplication stay null until
   * they are injected separately.
   */
  public static AIEvaluateModel newInstance(IRepositoryManager repositoryManager) {
    return new AIEvaluateModel(repositoryManager);
  }
}
