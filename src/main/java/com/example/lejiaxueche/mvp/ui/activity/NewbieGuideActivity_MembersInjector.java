/*
 * Dagger members injector for NewbieGuideActivity: it keeps a presenter provider, and
 * injectMembers asks that provider for a NewbieGuidePresenter and hands it to
 * BaseActivity_MembersInjector to set the activity's presenter.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.NewbieGuidePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewbieGuideActivity_MembersInjector implements MembersInjector<NewbieGuideActivity> {
  private final Provider<NewbieGuidePresenter> mPresenterProvider;

  public NewbieGuideActivity_MembersInjector(Provider<NewbieGuidePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewbieGuideActivity> create(
      Provider<NewbieGuidePresenter> mPresenterProvider) {
    return new NewbieGuideActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewbieGuideActivity instance) {
    // The presenter is taken from the provider at injection time instead of being held by this
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }


}
