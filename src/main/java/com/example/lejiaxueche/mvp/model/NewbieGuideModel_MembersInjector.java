/*
 * Writes NewbieGuideModel's package-private injected fields. injectMembers pulls one value from
 * each provider and stores it. The static injectMGson and injectMApplication store a given value
 * directly, which is how the factory fills a freshly built instance. The fields must stay
 * non-private for these direct writes to compile.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewbieGuideModel_MembersInjector implements MembersInjector<NewbieGuideModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewbieGuideModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewbieGuideModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NewbieGuideModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Overwrites both fields each time it runs, with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(NewbieGuideModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NewbieGuideModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NewbieGuideModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
