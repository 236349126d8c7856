/*
 * Sets a ProfileFragment's presenter, preference manager and helper fields from three Dagger
 * providers. The injector holds the providers from construction or create, and each injectMembers
 * call pulls one value from every provider and passes it to the matching static setter, which
 * writes the fragment's field directly.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.presenter.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    private final Provider<ProfilePresenter> mProfilePresenterProvider;
    private final Provider<PrefManager> mPrefManagerProvider;
    private final Provider<Utils> mUtilsProvider;

    public ProfileFragment_MembersInjector(Provider<ProfilePresenter> mProfilePresenterProvider, Provider<PrefManager> mPrefManagerProvider, Provider<Utils> mUtilsProvider) {
        this.mProfilePresenterProvider = mProfilePresenterProvider;
        this.mPrefManagerProvider = mPrefManagerProvider;
        this.mUtilsProvider = mUtilsProvider;
    }

    /**
     * Calls get on every provider each time it runs, so injecting the same fragment twice can
     * replace its objects, depending on what each provider returns.
     */
    @Override
    public void injectMembers(ProfileFragment instance) {
        injectMProfilePresenter(instance, mProfilePresenterProvider.get());
        injectMPrefManager(instance, mPrefManagerProvider.get());
        injectMUtils(instance, mUtilsProvider.get());
    }

    public static MembersInjector<ProfileFragment> create(Provider<ProfilePresenter> mProfilePresenterProvider, Provider<PrefManager> mPrefManagerProvider, Provider<Utils> mUtilsProvider) {
        return new ProfileFragment_MembersInjector(mProfilePresenterProvider, mPrefManagerProvider, mUtilsProvider);
    }

    /**
     * The static setters assign without any check, so the target fields must not be private; code
     * can also use them to set a single field without the providers.
     */
    public static void injectMProfilePresenter(ProfileFragment instance, ProfilePresenter mProfilePresenter) {
        instance.mProfilePresenter = mProfilePresenter;
    }

    public static void injectMPrefManager(ProfileFragment instance, PrefManager mPrefManager) {
        instance.mPrefManager = mPrefManager;
    }

    public static void injectMUtils(ProfileFragment instance, Utils mUtils) {
        instance.mUtils = mUtils;
    }
}
