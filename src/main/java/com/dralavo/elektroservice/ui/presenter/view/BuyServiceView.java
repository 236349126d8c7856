/*
 * Purchase screen contract: the presenter toggles loading, reports errors as a Throwable or as
 * text, passes a purchase URL and confirms success.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface BuyServiceView extends MvpView {

    void showLoading(boolean pullToRefresh);

    void showError(Throwable e);

    void showError(String message);

    void setBuyUrl(String url);

    void showSuccessDialog();
}
