/*
 * Base view contract that reports an error either as a message string or as a Throwable.
 */
package com.dralavo.elektroservice.ui.presenter.view.base_view;

public interface MvpView {
    void showError(String message);

    void showError(Throwable e);
}
