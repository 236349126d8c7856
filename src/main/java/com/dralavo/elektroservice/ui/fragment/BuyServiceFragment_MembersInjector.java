/*
 * Fills the three injected fields of BuyServiceFragment from Dagger providers. create or the
 * constructor stores one provider per field. Each injectMembers call then asks every provider for
 * an instance and assigns it through the matching static setter, in the order presenter,
 * preferences, utilities.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.presenter.BuyServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyServiceFragment_MembersInjector implements MembersInjector<BuyServiceFragment> {

    private final Provider<BuyServicePresenter> mBuyServicePresenterProvider;
    private final Provider<PrefManager> mPrefManagerProvider;
    private final Provider<Utils> mUtilsProvider;

    public BuyServiceFragment_MembersInjector(Provider<BuyServicePresenter> buyServicePresenterProvider,
                                              Provider<PrefManager> prefManagerProvider,
                                              Provider<Utils> utilsProvider) {
        this.mBuyServicePresenterProvider = buyServicePresenterProvider;
        this.mPrefManagerProvider = prefManagerProvider;
        this.mUtilsProvider = utilsProvider;
    }

    public static MembersInjector<BuyServiceFragment> create(Provider<BuyServicePresenter> buyServicePresenterProvider,
                                                             Provider<PrefManager> prefManagerProvider,
                                                             Provider<Utils> utilsProvider) {
        return new BuyServiceFragment_MembersInjector(buyServicePresenterProvider, prefManagerProvider, utilsProvider);
    }

    @Override
    public void injectMembers(BuyServiceFragment instance) {
        injectMBuyServicePresenter(instance, mBuyServicePresenterProvider.get());
        injectMPrefManager(instance, mPrefManagerProvider.get());
        injectMUtils(instance, mUtilsProvider.get());
    }

    /**
     * The static setters write the package-private fields directly and can be called on their own.
     */
    public static void injectMBuyServicePresenter(BuyServiceFragment instance, BuyServicePresenter buyServicePresenter) {
        instance.mBuyServicePresenter = buyServicePresenter;
    }

    public static void injectMPrefManager(BuyServiceFragment instance, PrefManager prefManager) {
        instance.mPrefManager = prefManager;
    }

    public static void injectMUtils(BuyServiceFragment instance, Utils utils) {
        instance.mUtils = utils;
    }
}
