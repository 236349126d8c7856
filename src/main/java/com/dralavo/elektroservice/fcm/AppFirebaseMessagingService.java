/*
 * Firebase messaging service that logs incoming messages and stores each refreshed registration
 * token in SettingsApp; incoming messages are logged but not shown to the user here.
 */
package com.dralavo.elektroservice.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dralavo.elektroservice.utils.SettingsApp;

public class AppFirebaseMessagingService extends FirebaseMessagingService {

    private String TAG="TAG_FCM_DEF";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(null);

        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // After logging, the data map of the incoming message is cleared.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data : " + remoteMessage.getData());
            remoteMessage.getData().clear();
        }

        // The notification payload may be absent for data-only messages, so it is read only when
        // present.
        if (remoteMessage.getNotification() != null) {

            String body = remoteMessage.getNotification().getBody();
            String title = remoteMessage.getNotification().getTitle();
            String click_action = remoteMessage.getNotification().getClickAction();

            Log.d(TAG, "Message Notification title: " + title);
            Log.d(TAG, "Message Notification Body: " + body);
            Log.d(TAG, "Message Notification Body: " + click_action);
        }

    }

    @Override
    public void onDeletedMessages() {
    }

    /**
     * Firebase calls this when the device token changes; the new token is saved through the
     * SettingsApp singleton so later code can read it.
     */
    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        Log.i("TAG_FCM","Refreshed token: " + refreshedToken);

        SettingsApp.getInstance().setTokenFCM(refreshedToken);
    }
}
