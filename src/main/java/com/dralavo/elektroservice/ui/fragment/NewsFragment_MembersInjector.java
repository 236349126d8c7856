/*
 * Fills NewsFragment's three injected fields (news presenter, preference manager and Utils) from
 * Dagger providers. injectMembers asks each provider in that order on every call and passes the
 * value to the matching static setter. Each setter writes one field, so it can be used alone.
 * Whether instances are shared between fragments depends on how the providers are scoped.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.presenter.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
    private final Provider<NewsPresenter> mNewsPresenterProvider;
    private final Provider<PrefManager> mPrefManagerProvider;
    private final Provider<Utils> mUtilsProvider;

    public NewsFragment_MembersInjector(Provider<NewsPresenter> mNewsPresenterProvider, Provider<PrefManager> mPrefManagerProvider, Provider<Utils> mUtilsProvider) {
        this.mNewsPresenterProvider = mNewsPresenterProvider;
        this.mPrefManagerProvider = mPrefManagerProvider;
        this.mUtilsProvider = mUtilsProvider;
    }

    @Override
    public void injectMembers(NewsFragment instance) {
        // Every value is fetched here, at injection time, and not when the injector is created.
        injectMNewsPresenter(instance, mNewsPresenterProvider.get());
        injectMPrefManager(instance, mPrefManagerProvider.get());
        injectMUtils(instance, mUtilsProvider.get());
    }

    public static MembersInjector<NewsFragment> create(Provider<NewsPresenter> mNewsPresenterProvider, Provider<PrefManager> mPrefManagerProvider, Provider<Utils> mUtilsProvider) {
        return new NewsFragment_MembersInjector(mNewsPresenterProvider, mPrefManagerProvider, mUtilsProvider);
    }

    public static void injectMNewsPresenter(NewsFragment instance, NewsPresenter mNewsPresenter) {
        instance.mNewsPresenter = mNewsPresenter;
    }

    public static void injectMPrefManager(NewsFragment instance, PrefManager mPrefManager) {
        instance.mPrefManager = mPrefManager;
    }

    public static void injectMUtils(NewsFragment instance, Utils mUtils) {
        instance.mUtils = mUtils;
    }
}
