/*
 * Presenter contract: attachView binds one view, and detachView releases it, told whether the
 * presenter instance is kept.
 */
package com.dralavo.elektroservice.ui.presenter.view.base_view;

public interface MvpPresenter<V extends MvpView> {
    void attachView(V view);

    void detachView(boolean retainInstance);
}
