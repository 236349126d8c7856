/*
 * News list contract: a presenter supplies the List of News, hides loading, shows errors, updates
 * status and cancels a SIP call.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.model.api.News;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpView;

import java.util.List;

public interface NewsView extends MvpView {

	void setContent(List<News> news);

	void cancelSipCall();

	void hideLoading();

	void showError(Throwable e);

	void updateStatus(String status);
}
