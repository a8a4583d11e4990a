/*
 * Creates LongDistanceTrainingModel for Dagger in two steps: the constructor with the repository
 * manager, then injection of mGson and mApplication through the members injector. It holds the
 * three providers it was created with, and each get() returns a new model.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LongDistanceTrainingModel_Factory
    implements Factory<LongDistanceTrainingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LongDistanceTrainingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LongDistanceTrainingModel get() {
    // The constructor comes first because fields can only be assigned on an existing object; until
    // the next two statements run, they are null.
    LongDistanceTrainingModel instance =
        new LongDistanceTrainingModel(repositoryManagerProvider.get());
    LongDistanceTrainingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LongDistanceTrainingModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static LongDistanceTrainingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LongDistanceTrainingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses the Gson and Application providers, so the model comes back with both injected fields
   * null.
   */
  public static LongDistanceTrainingModel newInstance(IRepositoryManager repositoryManager) {
    return new LongDistanceTrainingModel(repositoryManager);
  }
}
