/*
 * Adds nothing to MvpView; a presenter typed on it uses only that contract.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface ProgramListView extends MvpView {

}
