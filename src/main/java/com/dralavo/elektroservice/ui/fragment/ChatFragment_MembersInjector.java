/*
 * Fills ChatFragment's presenter, utilities and preference fields from Dagger providers. The
 * constructor or create stores one provider per field, and each injectMembers call gets an
 * instance from every provider and assigns it through the static setters in the order presenter,
 * utilities, preferences.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.presenter.ChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {

    private final Provider<ChatPresenter> mChatPresenterProvider;
    private final Provider<Utils> mUtilsProvider;
    private final Provider<PrefManager> mPrefManagerProvider;

    public ChatFragment_MembersInjector(Provider<ChatPresenter> chatPresenterProvider,
                                               Provider<Utils> utilsProvider, Provider<PrefManager> prefManagerProvider) {
        this.mChatPresenterProvider = chatPresenterProvider;
        this.mUtilsProvider = utilsProvider;
        this.mPrefManagerProvider = prefManagerProvider;
    }

    public static MembersInjector<ChatFragment> create(Provider<ChatPresenter> chatPresenterProvider,
                                                       Provider<Utils> utilsProvider, Provider<PrefManager> prefManagerProvider) {
        return new ChatFragment_MembersInjector(chatPresenterProvider, utilsProvider, prefManagerProvider);
    }

    @Override
    public void injectMembers(ChatFragment instance) {
        injectMChatPresenter(instance, mChatPresenterProvider.get());
        injectMUtils(instance, mUtilsProvider.get());
        injectMPrefManager(instance, mPrefManagerProvider.get());
    }

    /**
     * The static setters assign the package-private fields of the instance directly.
     */
    public static void injectMChatPresenter(ChatFragment instance, ChatPresenter chatPresenter) {
        instance.mChatPresenter = chatPresenter;
    }

    public static void injectMUtils(ChatFragment instance, Utils utils) {
        instance.mUtils = utils;
    }

    public static void injectMPrefManager(ChatFragment instance, PrefManager prefManager) {
        instance.mPrefManager = prefManager;
    }
}
