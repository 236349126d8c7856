/*
 * Supplies ProgramListFragment with its presenter from a Provider. create wraps the provider, and
 * injectMembers fetches one presenter per call. It then passes it to the static helper, which
 * writes the fragment's package-visible field and can also be called directly with a ready
 * presenter.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.ui.presenter.ProgramListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramListFragment_MembersInjector implements MembersInjector<ProgramListFragment> {
  private final Provider<ProgramListPresenter> mProgramListPresenterProvider;

  public ProgramListFragment_MembersInjector(
      Provider<ProgramListPresenter> mProgramListPresenterProvider) {
    this.mProgramListPresenterProvider = mProgramListPresenterProvider;
  }

  public static MembersInjector<ProgramListFragment> create(
      Provider<ProgramListPresenter> mProgramListPresenterProvider) {
    return new ProgramListFragment_MembersInjector(mProgramListPresenterProvider);
  }

  @Override
  public void injectMembers(ProgramListFragment instance) {
    // Each call asks the provider again; its scope decides whether the same presenter comes back.
    injectMProgramListPresenter(instance, mProgramListPresenterProvider.get());
  }

  public static void injectMProgramListPresenter(
      ProgramListFragment instance, ProgramListPresenter mProgramListPresenter) {
    instance.mProgramListPresenter = mProgramListPresenter;
  }
}
