/*
 * Fills the two @Inject fields of a NewsDetailedFragment from providers. injectMembers asks each
 * provider for a value and writes it straight into the fragment's package-visible fields, which is
 * why this class lives in the same package. create is a static factory that does the same as the
 * constructor.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.presenter.NewsDetailedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailedFragment_MembersInjector implements MembersInjector<NewsDetailedFragment> {
    private final Provider<NewsDetailedPresenter> mNewsDetailedPresenterProvider;
    private final Provider<PrefManager> mPrefManagerProvider;

    public NewsDetailedFragment_MembersInjector(
            Provider<NewsDetailedPresenter> mNewsDetailedPresenterProvider, Provider<PrefManager> mPrefManagerProvider) {
        this.mNewsDetailedPresenterProvider = mNewsDetailedPresenterProvider;
        this.mPrefManagerProvider = mPrefManagerProvider;
    }

    public static MembersInjector<NewsDetailedFragment> create(
            Provider<NewsDetailedPresenter> mNewsDetailedPresenterProvider, Provider<PrefManager> mPrefManagerProvider) {
        return new NewsDetailedFragment_MembersInjector(mNewsDetailedPresenterProvider, mPrefManagerProvider);
    }

    @Override
    public void injectMembers(NewsDetailedFragment instance) {
        // get is called on every injectMembers call. Whether the value is a new or a shared
        // instance depends on the provider; nothing is cached here.
        injectMNewsDetailedPresenter(instance, mNewsDetailedPresenterProvider.get());
        injectMPrefManager(instance, mPrefManagerProvider.get());
    }

    public static void injectMNewsDetailedPresenter(
            NewsDetailedFragment instance, NewsDetailedPresenter mNewsDetailedPresenter) {
        instance.mNewsDetailedPresenter = mNewsDetailedPresenter;
    }

    public static void injectMPrefManager(NewsDetailedFragment instance, PrefManager mPrefManager) {
        instance.mPrefManager = mPrefManager;
    }
}
