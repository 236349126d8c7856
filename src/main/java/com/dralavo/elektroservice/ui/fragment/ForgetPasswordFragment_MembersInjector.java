/*
 * Dagger members injector that fills ForgetPasswordFragment's presenter field from a Provider.
 * injectMembers asks the provider for a presenter on each call, so whether fragments share one
 * depends on the provider's binding. The static injectMForgetPasswordPresenter writes the field
 * directly and works without an injector instance.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.ui.presenter.ForgetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordFragment_MembersInjector
        implements MembersInjector<ForgetPasswordFragment> {
  private final Provider<ForgetPasswordPresenter> mForgetPasswordPresenterProvider;

  public ForgetPasswordFragment_MembersInjector(
      Provider<ForgetPasswordPresenter> mForgetPasswordPresenterProvider) {
    this.mForgetPasswordPresenterProvider = mForgetPasswordPresenterProvider;
  }

  public static MembersInjector<ForgetPasswordFragment> create(
      Provider<ForgetPasswordPresenter> mForgetPasswordPresenterProvider) {
    return new ForgetPasswordFragment_MembersInjector(mForgetPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordFragment instance) {
    injectMForgetPasswordPresenter(instance, mForgetPasswordPresenterProvider.get());
  }

  public static void injectMForgetPasswordPresenter(
      ForgetPasswordFragment instance, ForgetPasswordPresenter mForgetPasswordPresenter) {
    // Direct field write, possible because the field is package-private and this class sits in the
    // same package.
    instance.mForgetPasswordPresenter = mForgetPasswordPresenter;
  }
}
