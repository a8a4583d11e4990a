/*
 * Builds TrainingPreviousMoreModel instances for Dagger in two steps. First it calls the
 * constructor with the repository manager, then it sets Gson and Application through the members
 * injector's static setters. Each get call creates a fresh instance and pulls a new value from
 * every provider. Any reuse of one instance across an activity comes from the component's scoping,
 * not from this class.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingPreviousMoreModel_Factory implements Factory<TrainingPreviousMoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TrainingPreviousMoreModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TrainingPreviousMoreModel get() {
    // The constructor runs before the two setters, so mGson and mApplication are still null inside
    // it. They become usable only once get has finished.
    TrainingPreviousMoreModel instance =
        new TrainingPreviousMoreModel(repositoryManagerProvider.get());
    TrainingPreviousMoreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TrainingPreviousMoreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TrainingPreviousMoreModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TrainingPreviousMoreModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds an instance without field injection, so mGson and mApplication stay null on the
   * returned model.
   */
  public static TrainingPreviousMoreModel newInstance(IRepositoryManager repositoryManager) {
    return new TrainingPreviousMoreModel(repositoryManager);
  }
}
