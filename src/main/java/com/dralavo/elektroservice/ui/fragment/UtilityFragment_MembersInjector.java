/*
 * Sets the fragment's two injected fields from providers. injectMembers asks each provider for a
 * value on every call and assigns the presenter first, then Utils. The static setters let other
 * code inject one field alone, and create only wraps the constructor.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.ui.presenter.UtilityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UtilityFragment_MembersInjector implements MembersInjector<UtilityFragment> {
    private final Provider<UtilityPresenter> mUtilityPresenterProvider;
    private final Provider<Utils> mUtilsProvider;

    public UtilityFragment_MembersInjector(Provider<UtilityPresenter> mUtilityPresenterProvider, Provider<Utils> mUtilsProvider) {
        this.mUtilityPresenterProvider = mUtilityPresenterProvider;
        this.mUtilsProvider = mUtilsProvider;
    }

    @Override
    public void injectMembers(UtilityFragment instance) {
        // Each get call may return a new or a shared instance depending on the provider's scope,
        // so the fragment stores only the values, never the providers.
        injectMUtilityPresenter(instance, mUtilityPresenterProvider.get());
        injectMUtils(instance, mUtilsProvider.get());
    }

    public static MembersInjector<UtilityFragment> create(Provider<UtilityPresenter> mUtilityPresenterProvider, Provider<Utils> mUtilsProvider) {
        return new UtilityFragment_MembersInjector(mUtilityPresenterProvider, mUtilsProvider);
    }

    public static void injectMUtilityPresenter(UtilityFragment instance, UtilityPresenter mUtilityPresenter) {
        instance.mUtilityPresenter = mUtilityPresenter;
    }

    public static void injectMUtils(UtilityFragment instance, Utils mUtils) {
        instance.mUtils = mUtils;
    }
}
