package com.dralavo.elektroservice.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.dralavo.elektroservice.App;
import com.dralavo.elektroservice.events.DialogEvents;
import com.dralavo.elektroservice.model.api.Message;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.notification.NotificationApp;
import com.dralavo.elektroservice.sip.helper.SipHelper;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.fragment.ChatFragment;
import com.dralavo.elektroservice.utils.SettingsApp;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Started with the app. Hears the chat broadcast at the default priority, so only when the chat is
 * not on screen to take it first: a push's title and message become a notification that opens the
 * chat, and the expert's new messages or the closing of the conversation go out on the bus. It
 * also hears the push that readies the SIP account for the expert's call.
 */
public class ChatUpdateService extends Service {

    /**
     * Sent as the isVideo flag of the chat requests.
     */
    public static int IS_VIDEO = 0;

    private String TAG = "TAG_FCM";

    @Inject
    Bus mBus;

    @Inject
    ApiManager mApiManager;

    private long mDialogId = 0;
    private long mLastTimestamp = 0;

    private BroadcastReceiver mChatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String title = intent.getStringExtra("notification_title");
            if (title != null) {
                showChatNotification(title, intent.getStringExtra("notification_message"));
            }
            if (intent.getBooleanExtra("EXTRA_IS_CHECK_NEW_MESSAGE", false)) {
                requestNewMessagesFCM();
            }
        }
    };

    /** A push that announces the expert's SIP call registers the account, so that the call rings here. */
    private BroadcastReceiver mSipLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("sipLogin", false)) {
                SipHelper.getInstance().registerUser(context);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ((App) getApplication()).getApplicationComponent().inject(this);
        registerReceiver(mChatReceiver, new IntentFilter(ChatFragment.ACTION_SHOW_NOTIFICATION_RECEIVER));
        registerReceiver(mSipLoginReceiver, new IntentFilter("INTENT_FILTER_SIP_LOGIN"));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mChatReceiver);
        unregisterReceiver(mSipLoginReceiver);
        super.onDestroy();
    }

    /**
     * The open conversation comes from the chat's first page: conv_id 0 means none is open, so a
     * conversation seen open before has been closed. Otherwise getanswer gives what came since the
     * last answer.
     */
    private void requestNewMessagesFCM() {
        String uid = SettingsApp.getInstance().getUserId();
        mApiManager.getAllDialogs().subscribe(dialogs -> {
            if (!dialogs.isSuccess()) return;
            if (dialogs.getConv_id() == 0) {
                if (mDialogId > 0) mBus.post(new DialogEvents.DialogClosedEvents());
                mDialogId = 0;
                return;
            }
            mDialogId = dialogs.getConv_id();
            mApiManager.getAnswer(uid, mDialogId, mLastTimestamp, IS_VIDEO).subscribe(answer -> {
                if (!answer.isSuccess()) return;
                mLastTimestamp = answer.getLastTimestamp();
                for (Message message : answer.getMessages()) {
                    mBus.post(new DialogEvents.DialogNewMessageEvents(message, answer.getCcId()));
                }
            }, throwable -> Log.e(TAG, "getAnswer: " + throwable));
        }, throwable -> Log.e(TAG, "getAllDialogs: " + throwable));
    }

    private void showChatNotification(String title, String message) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("key_chat", true);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationApp.showNotification(this, true, title, message, pendingIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
