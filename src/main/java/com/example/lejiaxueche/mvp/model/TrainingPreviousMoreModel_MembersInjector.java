/*
 * Sets the two package-private @Inject fields of TrainingPreviousMoreModel. It does this either on
 * an existing instance through injectMembers, or one field at a time through the static setters
 * the factory calls. It assigns the fields directly, so they must stay non-private and in this
 * package.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingPreviousMoreModel_MembersInjector implements MembersInjector<TrainingPreviousMoreModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TrainingPreviousMoreModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TrainingPreviousMoreModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TrainingPreviousMoreModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TrainingPreviousMoreModel instance) {
    // The providers are queried on every call, so each injection takes whatever values they supply
    // at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TrainingPreviousMoreModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TrainingPreviousMoreModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
