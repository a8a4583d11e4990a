/*
 * Writes H5AgentModel's two @Inject fields from its providers. The factory uses the static setters
 * right after construction, while injectMembers serves an instance built elsewhere. Direct
 * assignment is possible because the fields are package-private and share this package.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H5AgentModel_MembersInjector implements MembersInjector<H5AgentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public H5AgentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<H5AgentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new H5AgentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(H5AgentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns whatever it is given, null included, with no check.
   */
  public static void injectMGson(H5AgentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(H5AgentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
