/*
 * Sets RegistrationFragment's package-visible mRegistrationPresenter field from a Dagger Provider.
 * create only builds the injector, and injectMembers assigns the presenter through the static
 * helper.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.ui.presenter.RegistrationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
  private final Provider<RegistrationPresenter> mRegistrationPresenterProvider;

  public RegistrationFragment_MembersInjector(
      Provider<RegistrationPresenter> mRegistrationPresenterProvider) {
    this.mRegistrationPresenterProvider = mRegistrationPresenterProvider;
  }

  public static MembersInjector<RegistrationFragment> create(
      Provider<RegistrationPresenter> mRegistrationPresenterProvider) {
    return new RegistrationFragment_MembersInjector(mRegistrationPresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    // Provider.get runs on each injection, so the binding's scope decides whether the fragment
    // gets a shared presenter or a new one.
    injectMRegistrationPresenter(instance, mRegistrationPresenterProvider.get());
  }

  public static void injectMRegistrationPresenter(RegistrationFragment instance,
      RegistrationPresenter mRegistrationPresenter) {
    instance.mRegistrationPresenter = mRegistrationPresenter;
  }
}
