/*
 * Assigns AboutProgramFragment's injected fields from two providers. injectMembers asks each
 * provider for an instance on every call, PrefManager first and then the presenter. The static
 * inject methods set a single field each and can be used on their own. The fields have package
 * visibility, which is what allows these direct assignments from this class.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.presenter.AboutProgramPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutProgramFragment_MembersInjector
        implements MembersInjector<AboutProgramFragment> {
    private final Provider<PrefManager> mPrefManagerProvider;

    private final Provider<AboutProgramPresenter> mAboutProgramPresenterProvider;

    public AboutProgramFragment_MembersInjector(
            Provider<PrefManager> mPrefManagerProvider,
            Provider<AboutProgramPresenter> mAboutProgramPresenterProvider) {
        this.mPrefManagerProvider = mPrefManagerProvider;
        this.mAboutProgramPresenterProvider = mAboutProgramPresenterProvider;
    }

    /**
     * Factory equivalent to the constructor, returning the instance as the MembersInjector
     * interface.
     */
    public static MembersInjector<AboutProgramFragment> create(
            Provider<PrefManager> mPrefManagerProvider,
            Provider<AboutProgramPresenter> mAboutProgramPresenterProvider) {
        return new AboutProgramFragment_MembersInjector(
                mPrefManagerProvider, mAboutProgramPresenterProvider);
    }

    @Override
    public void injectMembers(AboutProgramFragment instance) {
        // Provider.get is called per injection, so whether instances are shared depends on the
        // providers' scope.
        injectMPrefManager(instance, mPrefManagerProvider.get());
        injectMAboutProgramPresenter(instance, mAboutProgramPresenterProvider.get());
    }

    public static void injectMPrefManager(
            AboutProgramFragment instance, PrefManager mPrefManager) {
        instance.mPrefManager = mPrefManager;
    }

    public static void injectMAboutProgramPresenter(
            AboutProgramFragment instance,
            AboutProgramPresenter mAboutProgramPresenter) {
        instance.mAboutProgramPresenter = mAboutProgramPresenter;
    }
}
