/*
 * Dagger factory that builds NewbieGuideModel. get() calls the constructor with the repository
 * manager, then uses NewbieGuideModel_MembersInjector to set mGson and mApplication. Those fields
 * are therefore null during the constructor but set before the instance is returned. Each get()
 * reads all three providers again and yields a new instance; any scoping is applied outside this
 * class.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewbieGuideModel_Factory implements Factory<NewbieGuideModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewbieGuideModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewbieGuideModel get() {
    // Construction must come first, because field injection needs an existing instance to write
    // into.
    NewbieGuideModel instance = new NewbieGuideModel(repositoryManagerProvider.get());
    NewbieGuideModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NewbieGuideModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NewbieGuideModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NewbieGuideModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model still has null mGson and mApplication.
   */
  public static NewbieGuideModel newInstance(IRepositoryManager repositoryManager) {
    return new NewbieGuideModel(repositoryManager);
  }
}
