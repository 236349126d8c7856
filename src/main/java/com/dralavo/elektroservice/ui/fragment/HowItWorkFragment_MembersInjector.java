/*
 * Fills the presenter field of a HowItWorkFragment from a Dagger Provider. injectMembers asks the
 * provider for an instance on each call and hands it to the static setter, which other code can
 * also call directly.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.ui.presenter.HowItWorkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowItWorkFragment_MembersInjector implements MembersInjector<HowItWorkFragment> {
  private final Provider<HowItWorkPresenter> mHowItWorkPresenterProvider;

  public HowItWorkFragment_MembersInjector(
      Provider<HowItWorkPresenter> mHowItWorkPresenterProvider) {
    this.mHowItWorkPresenterProvider = mHowItWorkPresenterProvider;
  }

  public static MembersInjector<HowItWorkFragment> create(
      Provider<HowItWorkPresenter> mHowItWorkPresenterProvider) {
    return new HowItWorkFragment_MembersInjector(mHowItWorkPresenterProvider);
  }

  @Override
  public void injectMembers(HowItWorkFragment instance) {
    // Provider.get is called on each injection, so whether instances are shared depends on how the
    // provider is configured.
    injectMHowItWorkPresenter(instance, mHowItWorkPresenterProvider.get());
  }

  public static void injectMHowItWorkPresenter(
      HowItWorkFragment instance, HowItWorkPresenter mHowItWorkPresenter) {
    instance.mHowItWorkPresenter = mHowItWorkPresenter;
  }
}
