package com.dralavo.elektroservice.ui.presenter.view;

import com.dralavo.elektroservice.model.api.Message;
import com.dralavo.elektroservice.model.api.MessageResponse;
import com.dralavo.elektroservice.ui.presenter.view.base_view.MvpLceView;

import java.util.List;


/**
 * Declares its own showLoading and showError alongside the MvpLceView list contract.
 */
public interface ChatView extends MvpLceView<List<Message>> {
	void showLoading(boolean pullToRefresh);

	void showError(String message);

	void showError(Throwable e);

	void showRefresh(boolean b);

	void showLoadingProgress(boolean d);

	/**
	 * Overloaded: the second form also carries a codeDialog id.
	 */
	void showCommunicationLoadMessages();

	void showCommunicationLoadMessages(long codeDialog);

	/**
	 * isNew is passed as text, not a boolean; the message variant below also adds an objId.
	 */
	void showCommunicationResultSendIcon(String textIconUrl, String isNew, long timestamp);

	void showCommunicationResultSendMess(String textIconUrl, String isNew, long timestamp, int objId);

	void updateMessage(Message message);

	void updateStatus(String textIconUrl);

	void addDialogs(MessageResponse dialogsResponse);

	void addDialogsMore(MessageResponse moreDialogsResponse);

	void addMessage(Message message);

	void showCloseResult(String title, String desc, String message);

	void showCloseChatDialog(boolean resultSetRating);

	void onDialogCreated();

	void rateSent();

	void cancelSipCall();

	void notifyDataSetChanged();
}
