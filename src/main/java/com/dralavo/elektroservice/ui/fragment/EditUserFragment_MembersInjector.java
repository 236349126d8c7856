/*
 * Fills the three injected fields of an EditUserFragment (presenter, preference manager and Utils)
 * from Dagger providers. The instance form keeps the providers. On each injectMembers call it asks
 * every provider for a value and passes that value to the matching static setter. Each setter
 * writes one field directly, so it can also be called on its own. Every call asks the providers
 * again, so whether two fragments share an instance depends on how the providers are scoped.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.presenter.EditUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserFragment_MembersInjector implements MembersInjector<EditUserFragment> {
    private final Provider<EditUserPresenter> mEditUserPresenterProvider;
    private final Provider<PrefManager> mPrefManagerProvider;
    private final Provider<Utils> mUtilsProvider;

    public EditUserFragment_MembersInjector(Provider<EditUserPresenter> mEditUserPresenterProvider, Provider<PrefManager> mPrefManagerProvider, Provider<Utils> mUtilsProvider) {
        this.mEditUserPresenterProvider = mEditUserPresenterProvider;
        this.mPrefManagerProvider = mPrefManagerProvider;
        this.mUtilsProvider = mUtilsProvider;
    }

    @Override
    public void injectMembers(EditUserFragment instance) {
        // The order is presenter, preferences, then Utils, and each get() runs at injection time
        // rather than when this injector is built.
        injectMEditUserPresenter(instance, mEditUserPresenterProvider.get());
        injectMPrefManager(instance, mPrefManagerProvider.get());
        injectMUtils(instance, mUtilsProvider.get());
    }

    public static MembersInjector<EditUserFragment> create(Provider<EditUserPresenter> mEditUserPresenterProvider, Provider<PrefManager> mPrefManagerProvider, Provider<Utils> mUtilsProvider) {
        return new EditUserFragment_MembersInjector(mEditUserPresenterProvider, mPrefManagerProvider, mUtilsProvider);
    }

    public static void injectMEditUserPresenter(EditUserFragment instance, EditUserPresenter mEditUserPresenter) {
        instance.mEditUserPresenter = mEditUserPresenter;
    }

    public static void injectMPrefManager(EditUserFragment instance, PrefManager mPrefManager) {
        instance.mPrefManager = mPrefManager;
    }

    public static void injectMUtils(EditUserFragment instance, Utils mUtils) {
        instance.mUtils = mUtils;
    }
}
