/*
 * Empty MvpView extension, so it gives presenters only MvpView's methods.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface ProgramDetailedView extends MvpView {
}
