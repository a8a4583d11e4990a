/*
 * Dagger members injector for LongDistanceTrainingActivity. When the component injects an
 * activity, it takes a presenter from the provider given at construction and sets it as the
 * activity's presenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.LongDistanceTrainingPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongDistanceTrainingActivity_MembersInjector implements MembersInjector<LongDistanceTrainingActivity> {
  private final Provider<LongDistanceTrainingPresenter> mPresenterProvider;

  public LongDistanceTrainingActivity_MembersInjector(
      Provider<LongDistanceTrainingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LongDistanceTrainingActivity> create(
      Provider<LongDistanceTrainingPresenter> mPresenterProvider) {
    return new LongDistanceTrainingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LongDistanceTrainingActivity instance) {
    // Calls get() on the provider for each injection and stores the result through BaseActivity's
    // presenter injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
