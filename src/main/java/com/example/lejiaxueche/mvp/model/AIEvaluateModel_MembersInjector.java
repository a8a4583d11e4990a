/*
 * Sets AIEvaluateModel's two @Inject fields, either on an existing instance through injectMembers
 * or one at a time through the static setters the factory calls after construction. The direct
 * field writes work because the fields are package-private and this class is in the same package.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AIEvaluateModel_MembersInjector implements MembersInjector<AIEvaluateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AIEvaluateModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AIEvaluateModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AIEvaluateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Asks each provider anew, so calling this twice on one instance replaces both fields with
   * whatever the providers return then.
   */
  @Override
  public void injectMembers(AIEvaluateModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AIEvaluateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AIEvaluateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
