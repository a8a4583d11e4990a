/*
 * Produces TrainingSignUpModel for Dagger. It constructs the model with the repository manager,
 * then injects Gson and Application through TrainingSignUpModel_MembersInjector's static setters.
 * Every get call yields a separate instance, with fresh values taken from all three providers.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingSignUpModel_Factory implements Factory<TrainingSignUpModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TrainingSignUpModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TrainingSignUpModel get() {
    // Construction comes first and field injection second. Code in the model's constructor
    // therefore cannot use mGson or mApplication.
    TrainingSignUpModel instance = new TrainingSignUpModel(repositoryManagerProvider.get());
    TrainingSignUpModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TrainingSignUpModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TrainingSignUpModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TrainingSignUpModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null Gson and Application fields.
   */
  public static TrainingSignUpModel newInstance(IRepositoryManager repositoryManager) {
    return new TrainingSignUpModel(repositoryManager);
  }
}
