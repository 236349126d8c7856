/*
 * Sets the NotificationFragment's presenter field from a Dagger provider. injectMembers fetches a
 * presenter on every call and hands it to the static setter. That setter writes the field
 * directly, and it can be called on its own with a presenter already at hand. Whether fragments
 * share one presenter depends on the provider's scope.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.ui.presenter.NotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
    private final Provider<NotificationPresenter> mNotificationPresenterProvider;

    public NotificationFragment_MembersInjector(Provider<NotificationPresenter> mNotificationPresenterProvider) {
        this.mNotificationPresenterProvider = mNotificationPresenterProvider;
    }

    @Override
    public void injectMembers(NotificationFragment instance) {
        injectMNotificationPresenter(instance, mNotificationPresenterProvider.get());
    }

    public static MembersInjector<NotificationFragment> create(Provider<NotificationPresenter> mNotificationPresenterProvider) {
        return new NotificationFragment_MembersInjector(mNotificationPresenterProvider);
    }

    public static void injectMNotificationPresenter(NotificationFragment instance, NotificationPresenter mNotificationPresenter) {
        instance.mNotificationPresenter = mNotificationPresenter;
    }
}
