/*
 * Dagger members injector for TrainingReviewActivity. injectMembers takes a presenter from the
 * stored provider and hands it to the base activity's injector, which sets the activity's
 * presenter field. create is a static factory that works the same as the constructor.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.TrainingReviewPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingReviewActivity_MembersInjector
    implements MembersInjector<TrainingReviewActivity> {
  private final Provider<TrainingReviewPresenter> mPresenterProvider;

  public TrainingReviewActivity_MembersInjector(
      Provider<TrainingReviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrainingReviewActivity> create(
      Provider<TrainingReviewPresenter> mPresenterProvider) {
    return new TrainingReviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrainingReviewActivity instance) {
    // The provider is queried on each call, so sharing of presenters depends on the binding's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
