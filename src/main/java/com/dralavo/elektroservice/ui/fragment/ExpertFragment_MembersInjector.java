/*
 * Sets the presenter field of an ExpertFragment from a Dagger provider. injectMembers fetches a
 * value from the provider on every call and passes it to the static setter. That setter can also
 * be used alone by a caller that already holds a presenter. Whether fragments share one presenter
 * depends on the provider's scope.
 */
package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.ui.presenter.ExpertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertFragment_MembersInjector implements MembersInjector<ExpertFragment> {
    private final Provider<ExpertPresenter> mPresenterProvider;

    public ExpertFragment_MembersInjector(Provider<ExpertPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ExpertFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static MembersInjector<ExpertFragment> create(Provider<ExpertPresenter> mPresenterProvider) {
        return new ExpertFragment_MembersInjector(mPresenterProvider);
    }

    public static void injectMPresenter(ExpertFragment instance, ExpertPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
