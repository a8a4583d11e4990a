/*
 * Writes the Gson and Application @Inject fields of TrainingSignUpModel. injectMembers handles an
 * existing instance, while the static per-field setters are used by the factory right after
 * construction. Because the fields are assigned directly, they must stay package-private in this
 * package.
 */
package com.example.lejiaxueche.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingSignUpModel_MembersInjector implements MembersInjector<TrainingSignUpModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TrainingSignUpModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TrainingSignUpModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TrainingSignUpModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TrainingSignUpModel instance) {
    // Reads both providers on each call and assigns whatever they currently return.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TrainingSignUpModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TrainingSignUpModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
