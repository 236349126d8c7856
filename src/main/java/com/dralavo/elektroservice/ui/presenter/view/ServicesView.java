/*
 * Services screen contract over the load-content-error view for a List of Program. It has a
 * loading dialog flag separate from plain loading, plus error text, a purchase URL and a Catalog
 * setter.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.model.Program;
import com.dralavo.elektroservice.model.api.Catalog;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpLceView;

import java.util.List;

public interface ServicesView extends MvpLceView<List<Program>> {

    void showLoadingDialog(boolean pullToRefresh);

    void showLoading(boolean pullToRefresh);

    void showError(String message);

    void setBuyUrl(String url);

    void setCatalog(Catalog catalog);
}
