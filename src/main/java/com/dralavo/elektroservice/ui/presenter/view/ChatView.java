/*
 * Chat screen contract built on the load-content-error view for a List of Message. Besides loading
 * and error display, it lets a presenter push dialog pages from a MessageResponse, single messages
 * and status text. It also reports sent icons and messages keyed by uid and conversation id,
 * drives the close-and-rate flow and cancels a SIP call.
 */
package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.model.api.Message;
import com.dralavo.elektroservice.model.api.MessageResponse;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpLceView;

import java.util.List;


public interface ChatView extends MvpLceView<List<Message>> {
	void showLoading(boolean pullToRefresh);

	void showError(String message);

	void showError(Throwable e);

	void showRefresh(boolean show);

	void showLoadingProgress(boolean show);

	/**
	 * Overloaded: the second form also carries a page.
	 */
	void showCommunicationLoadMessages();

	void showCommunicationLoadMessages(long page);

	/**
	 * The message variant below also adds a type.
	 */
	void showCommunicationResultSendIcon(String uid, String image, long convId);

	void showCommunicationResultSendMess(String uid, String message, long convId, int type);

	void updateMessage(Message message);

	void updateStatus(String status);

	void addDialogs(MessageResponse dialogsResponse);

	void addDialogsMore(MessageResponse moreDialogsResponse);

	void addMessage(Message message);

	void showCloseResult(String uid, String rating, String comment);

	void showCloseChatDialog(boolean resultSetRating);

	void onDialogCreated();

	void rateSent();

	void cancelSipCall();

	void notifyDataSetChanged();
}
