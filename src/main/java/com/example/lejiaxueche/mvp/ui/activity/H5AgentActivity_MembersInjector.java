/*
 * Dagger members injector for H5AgentActivity. It keeps a Provider of H5AgentPresenter, and when
 * injectMembers runs it takes one presenter from that provider and stores it in the activity's
 * mPresenter through BaseActivity's injector.
 */
package com.example.lejiaxueche.mvp.ui.activity;

import com.example.lejiaxueche.mvp.presenter.H5AgentPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class H5AgentActivity_MembersInjector implements MembersInjector<H5AgentActivity> {
  private final Provider<H5AgentPresenter> mPresenterProvider;

  public H5AgentActivity_MembersInjector(Provider<H5AgentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<H5AgentActivity> create(
      Provider<H5AgentPresenter> mPresenterProvider) {
    return new H5AgentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(H5AgentActivity instance) {
    // One get() call for each activity injected.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
