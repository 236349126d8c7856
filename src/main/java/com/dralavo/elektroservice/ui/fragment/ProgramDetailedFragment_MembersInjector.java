/*
 * Supplies ProgramDetailedFragment with its presenter from a Provider. create wraps the provider,
 * and injectMembers fetches a presenter on each call. It then writes that presenter into the
 * fragment's package-visible field through the static helper, which can also be called directly
 * with a ready presenter.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.ui.presenter.ProgramDetailedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramDetailedFragment_MembersInjector implements MembersInjector<ProgramDetailedFragment> {
  private final Provider<ProgramDetailedPresenter> mProgramDetailedPresenterProvider;

  public ProgramDetailedFragment_MembersInjector(
      Provider<ProgramDetailedPresenter> mProgramDetailedPresenterProvider) {
    this.mProgramDetailedPresenterProvider = mProgramDetailedPresenterProvider;
  }

  public static MembersInjector<ProgramDetailedFragment> create(
      Provider<ProgramDetailedPresenter> mProgramDetailedPresenterProvider) {
    return new ProgramDetailedFragment_MembersInjector(mProgramDetailedPresenterProvider);
  }

  @Override
  public void injectMembers(ProgramDetailedFragment instance) {
    // Each call takes a fresh get() from the provider; whether that yields a new presenter depends
    // on how the provider is scoped.
    injectMProgramDetailedPresenter(instance, mProgramDetailedPresenterProvider.get());
  }

  public static void injectMProgramDetailedPresenter(
      ProgramDetailedFragment instance,
      ProgramDetailedPresenter mProgramDetailedPresenter) {
    instance.mProgramDetailedPresenter = mProgramDetailedPresenter;
  }
}
