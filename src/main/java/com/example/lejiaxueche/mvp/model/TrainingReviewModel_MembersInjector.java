/*
 * Assigns the Gson and Application fields of TrainingReviewModel. It works through injectMembers
 * for an already-built instance, or through the static per-field setters used by
 * TrainingReviewModel_Factory. It writes the package-private fields directly, so they must keep
 * that visibility.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingReviewModel_MembersInjector implements MembersInjector<TrainingReviewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TrainingReviewModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TrainingReviewModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TrainingReviewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TrainingReviewModel instance) {
    // Each call reads both providers afresh and overwrites whatever the fields held before.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TrainingReviewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TrainingReviewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
