/*
 * Creates TrainingReviewModel for Dagger. It first passes the provided repository manager to the
 * constructor, then fills mGson and mApplication through the members injector's static setters. A
 * new model is built on every get call; any sharing within an activity depends on the component's
 * scope.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingReviewModel_Factory implements Factory<TrainingReviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TrainingReviewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TrainingReviewModel get() {
    // The constructor registers base URLs here, before any field is injected. So nothing in the
    // constructor may rely on mGson or mApplication.
    TrainingReviewModel instance = new TrainingReviewModel(repositoryManagerProvider.get());
    TrainingReviewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TrainingReviewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TrainingReviewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TrainingReviewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model without field injection; its Gson and Application fields remain null.
   */
  public static TrainingReviewModel newInstance(IRepositoryManager repositoryManager) {
    return new TrainingReviewModel(repositoryManager);
  }
}
