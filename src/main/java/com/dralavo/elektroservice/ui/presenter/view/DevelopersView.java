/*
 * Declares no methods of its own, so only MvpView's contract applies.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface DevelopersView extends MvpView{
}
