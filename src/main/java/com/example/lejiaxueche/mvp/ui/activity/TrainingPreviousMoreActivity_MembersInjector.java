/*
 * Dagger members injector for TrainingPreviousMoreActivity. It keeps a presenter provider, and
 * injectMembers takes one presenter from it and passes it to the base activity's injector, which
 * sets the activity's presenter field. The static create method does the same thing as the
 * constructor.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.TrainingPreviousMorePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingPreviousMoreActivity_MembersInjector
    implements MembersInjector<TrainingPreviousMoreActivity> {
  private final Provider<TrainingPreviousMorePresenter> mPresenterProvider;

  public TrainingPreviousMoreActivity_MembersInjector(
      Provider<TrainingPreviousMorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrainingPreviousMoreActivity> create(
      Provider<TrainingPreviousMorePresenter> mPresenterProvider) {
    return new TrainingPreviousMoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrainingPreviousMoreActivity instance) {
    // get() is called on each injection, so whether activities share a presenter depends on how
    // the provider's binding is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
