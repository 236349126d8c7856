/*
 * Presenter for the chat screen. It sends ratings, messages and images, and loads the dialog list,
 * each through ApiManager with a 10-second fallback timer posted on one Handler. Each timer races
 * its response over the shared mWait flag: whichever runs while the flag is still true clears it,
 * and a timer that finds it cleared does nothing. A timer that wins reports the request's
 * arguments to a showCommunication… or showCloseResult callback instead of a result. A successful
 * message or image send reloads the full list through loadMessages(). Every request stores its
 * subscription in one field, which cancelRequest and destroy unsubscribe.
 */
package com.dralavo.elektroservice.ui.presenter;

import android.os.Handler;

import com.dralavo.elektroservice.exception.UnauthorizedException;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.ChatView;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import rx.Subscription;

public class ChatPresenter extends BasePresenter<ChatView> {

    /**
     * Holds only the most recent request's subscription from any method here, not just
     * closeDialog. Each call overwrites it, so an earlier in-flight request can no longer be
     * unsubscribed through it.
     */
    private Subscription mCloseDialogSubscriptions;
    /**
     * Shared by every queued timer and every callback. True means no result has arrived yet, so a
     * timer may still report a timeout. It starts true, so the first request's timer is armed.
     */
    private boolean mWait = true;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * presenter. Construction throws on a thread without one.
     */
    private Handler mHandler = new Handler();

    @Inject
    public ChatPresenter(ApiManager manager, Bus bus) {
        super(manager, bus);
    }

    /**
     * Closes dialog dialog_id with a rating and a comment. If the timer wins, it does not turn
     * loading off; it only passes uid, rating and comment to showCloseResult.
     */
    public void sendRating(long dialog_id, String uid, String rating, String comment) {
        if (isViewAttached()) {
            getView().showLoading(true);
        }

        // Rearms the timer guard. Only this method and repeatRequest set mWait back to true; the
        // other requests leave it as it is. Timers still queued by earlier requests are dropped
        // first, so none of them reports a timeout for this one.
        mHandler.removeCallbacksAndMessages(null);
        mWait = true;
        // Fires after 10000 ms, which is 10 seconds. It checks getView() != null rather than
        // isViewAttached.
        mHandler.postDelayed(() -> {
            if (mWait) {
                mWait = false;
                if (getView() != null) {
                    getView().showCloseResult(uid, rating, comment);
                }
            }
        }, 10000);

        // Both callbacks here clear mWait before any view check, so the timer is disarmed even
        // when the view is gone. The later methods clear it only inside their getView() check.
        mCloseDialogSubscriptions = getApiManager().closeDialog(uid, dialog_id, rating, comment).subscribe(response -> {
            mWait = false;
            if (isViewAttached() && getView() != null) {
                getView().showLoading(false);
                if (response.isSuccess()) {
                    getView().rateSent();
                } else {
                    if (response.getErrors().get(0).getCode() == 20) {
                        getView().showError(new UnauthorizedException());
                    } else {
                        getView().showError(response.getErrors().get(0).getData());
                    }
                }
            }
        }, throwable -> {
            mWait = false;
            if (isViewAttached()) {
                getView().showLoading(false);
                getView().showError(throwable);
            }
        });
    }

    public void sendMessage(String uid, String message, long convId, int type) {
        if (getView() != null) {
            getView().showLoadingProgress(true);
            getView().showRefresh(true);
        }
        // The timeout hands the same uid, message, convId and type back to the view.
        mHandler.postDelayed(() -> {
            if (mWait) {
                mWait = false;
                if (getView() != null) {
                    getView().showLoadingProgress(false);
                    getView().showRefresh(false);
                    getView().showCommunicationResultSendMess(uid, message, convId, type);
                }
            }
        },10000);
        // With no view attached, mWait stays true here, so this request's timer still fires and
        // clears the flag, but it has no view to report to.
        mCloseDialogSubscriptions = getApiManager().sendMessage(uid, message, convId, type).subscribe(response -> {
            if (getView() != null) {
                getView().showLoadingProgress(false);
                getView().showRefresh(false);
                mWait = false;
                if (response.isSuccess()) {
                    // mWait was cleared just above, so the reload's own timer reports nothing
                    // unless sendRating or repeatRequest rearms the flag within its 10 seconds.
                    loadMessages();
                } else {
                    getView().showError(response.getErrors().get(0).getData());
                }
            }
        }, throwable -> {
            if (getView() != null) {
                getView().showLoadingProgress(false);
                getView().showRefresh(false);
                mWait = false;
                getView().showError(throwable);

                // After the error is shown, a failure whose message contains "at line" still
                // triggers a full reload. A null message skips the check.
                if (throwable.getMessage() != null && throwable.getMessage().contains("at line")) {
                    loadMessages();
                }
            }
        });
    }


    /**
     * Uses getAllDialogs(page) and appends through addDialogsMore. The no-argument overload
     * replaces the list through addDialogs.
     */
    public void loadMessages(long page) {
        if (getView() != null) {
            getView().showLoadingProgress(true);
            getView().showRefresh(true);
        }

        // On timeout the same page number goes back through showCommunicationLoadMessages(page).
        mHandler.postDelayed(() -> {
            if (mWait) {
                mWait = false;
                if (getView() != null) {
                    getView().showLoadingProgress(false);
                    getView().showRefresh(false);
                    getView().showCommunicationLoadMessages(page);
                }
            }
        },10000);

        mCloseDialogSubscriptions = getApiManager().getAllDialogs(page).subscribe(response -> {
            if (getView() != null) {
                getView().showLoadingProgress(false);
                getView().showRefresh(false);
                mWait = false;
                if (response.isSuccess()) {
                    getView().addDialogsMore(response);
                } else {
                    getView().showError(response.getErrors().get(0).getData());
                }
            }
        }, throwable -> {
            if (getView() != null) {
                getView().showLoadingProgress(false);
                getView().showRefresh(false);
                mWait = false;
                getView().showError(throwable);
            }
        });
    }


    /**
     * Also called by sendMessage and sendImage. Each call queues another 10-second timer without
     * removing earlier ones, so several may be pending at once; only the first to find mWait true
     * reports a timeout.
     */
    public void loadMessages() {
        if (getView() != null) {
            getView().showLoadingProgress(true);
            getView().showRefresh(true);
        }
        mHandler.postDelayed(() -> {
            if (mWait) {
                mWait = false;
                if (getView() != null) {
                    getView().showLoadingProgress(false);
                    getView().showRefresh(false);
                    getView().showCommunicationLoadMessages();
                }
            }
        },10000);
        mCloseDialogSubscriptions = getApiManager().getAllDialogs().subscribe(response -> {
            if (getView() != null) {
                getView().showLoadingProgress(false);
                getView().showRefresh(false);
                mWait = false;
                if (response.isSuccess()) {
                    getView().addDialogs(response);
                } else {
                    getView().showError(response.getErrors().get(0).getData());
                }
            }
        }, throwable -> {
            if (getView() != null) {
                getView().showLoadingProgress(false);
                getView().showRefresh(false);
                mWait = false;
                getView().showError(throwable);
            }
        });
    }


    public void sendImage(String uid, String image, long convId) {
        if (getView() != null) {
            getView().showLoadingProgress(true);
            getView().showRefresh(true);
        }
        mHandler.postDelayed(() -> {
            if (mWait) {
                mWait = false;
                if (getView() != null) {
                    getView().showLoadingProgress(false);
                    getView().showRefresh(false);
                    getView().showCommunicationResultSendIcon(uid, image, convId);
                }
            }
        },10000);
        mCloseDialogSubscriptions = getApiManager().sendImage(uid, image, convId)
                .subscribe(response -> {
                    if (getView() != null) {
                        getView().showLoadingProgress(false);
                        getView().showRefresh(false);
                        mWait = false;
                        if (response.isSuccess()) {
                            loadMessages();
                        } else {
                            getView().showError(response.getErrors().get(0).getData());
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showLoadingProgress(false);
                        getView().showRefresh(false);
                        // Unlike sendMessage, any image failure reloads the list. The reload
                        // starts before mWait is cleared and the error shown, but its timer runs
                        // 10 seconds later and by then finds the flag false.
                        loadMessages();
                        mWait = false;
                        getView().showError(throwable);
                    }
                });
    }


    /**
     * Unsubscribes only the latest request. Its queued timer stays posted and mWait is left as it
     * is.
     */
    public void cancelRequest(){
        mCloseDialogSubscriptions.unsubscribe();
    }

    /**
     * Only drops the timers still queued by earlier requests and rearms the timer guard; it sends
     * nothing.
     */
    public void repeatRequest(){
      mHandler.removeCallbacksAndMessages(null);
      mWait = true;
    }


    /**
     * Unsubscribes the latest request only, and drops the timers still posted to the handler.
     */
    public void destroy() {
        if (mCloseDialogSubscriptions != null) {
            mCloseDialogSubscriptions.unsubscribe();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

}
