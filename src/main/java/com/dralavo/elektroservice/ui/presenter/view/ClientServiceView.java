/*
 * Contract for a screen that lists Service items through the load-content-error view. It has
 * separate flags for page loading and service loading, plus error text, status updates, success
 * and prolongation dialogs, and SIP call cancel.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.model.api.Service;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpLceView;

import java.util.List;

public interface ClientServiceView extends MvpLceView<List<Service>> {

    void showLoading(boolean pullToRefresh);

    void showLoadingService(boolean show);

    void showError(String message);

    void updateStatus(String status);

    void showSuccessDialog();

    void showSuccessProlong();

    void cancelSipCall();
}
