/*
 * Dagger members injector for TrainingSignUpActivity. It stores a presenter provider, and
 * injectMembers passes one presenter from it to the base activity's injector to set the presenter
 * field. The static create method builds the same injector as the constructor.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.TrainingSignUpPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingSignUpActivity_MembersInjector
    implements MembersInjector<TrainingSignUpActivity> {
  private final Provider<TrainingSignUpPresenter> mPresenterProvider;

  public TrainingSignUpActivity_MembersInjector(
      Provider<TrainingSignUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrainingSignUpActivity> create(
      Provider<TrainingSignUpPresenter> mPresenterProvider) {
    return new TrainingSignUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrainingSignUpActivity instance) {
    // get() runs on each injection, so the provider's scope decides whether the presenter is
    // reused.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
