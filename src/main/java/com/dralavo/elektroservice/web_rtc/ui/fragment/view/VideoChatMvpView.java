/*
 * Callbacks through which the presenter reports loading state, errors, loaded dialog lists and
 * timeouts; the timeout callbacks receive the original request arguments.
 */
package com.dralavo.elektroservice.web_rtc.ui.fragment.view;

import com.dralavo.elektroservice.model.api.MessageResponse;

public interface VideoChatMvpView {
    void showRefresh(boolean show);

    void showError(String error);

    void showError(Throwable error);


    void addDialogs(MessageResponse response);

    void addDialogsMore(MessageResponse response);

    void showCommunicationLoadMessages(long page);

    void showCommunicationLoadMessages();

    void showCommunicationResultSendMess(String uid, String message, long convId, int type);
}
