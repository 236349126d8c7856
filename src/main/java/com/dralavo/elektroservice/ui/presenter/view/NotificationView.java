/*
 * Declares nothing beyond MvpView, so presenters reach only its methods.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

public interface NotificationView extends MvpView{

}
