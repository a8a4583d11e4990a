/*
 * Holds a provider for AIEvaluatePresenter. On each injectMembers call, it takes an instance from
 * the provider and passes it to the base activity's injector, which sets the activity's
 * mPresenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.AIEvaluatePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AIEvaluateActivity_MembersInjector implements MembersInjector<AIEvaluateActivity> {
  private final Provider<AIEvaluatePresenter> mPresenterProvider;

  public AIEvaluateActivity_MembersInjector(Provider<AIEvaluatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AIEvaluateActivity> create(
      Provider<AIEvaluatePresenter> mPresenterProvider) {
    return new AIEvaluateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AIEvaluateActivity instance) {
    // Whether the provider returns a new or shared presenter is decided by its binding, not here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
