/*
 * Fills LongDistanceTrainingModel's mGson and mApplication, per instance through injectMembers or
 * per field through the static setters the factory calls. It keeps only these two providers; the
 * repository manager goes through the constructor instead.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongDistanceTrainingModel_MembersInjector implements MembersInjector<LongDistanceTrainingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LongDistanceTrainingModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LongDistanceTrainingModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LongDistanceTrainingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LongDistanceTrainingModel instance) {
    // Each provider's get() is called once per injection, Gson before Application, and the results
    // are written directly into the fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LongDistanceTrainingModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LongDistanceTrainingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
