package com.dralavo.elektroservice.fcm;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.notification.NotificationApp;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.utils.SettingsApp;

import org.json.JSONException;
import org.json.JSONObject;

public class UniversalFCM extends BroadcastReceiver {
    private Context context;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    private String TAG = "TAG_FCM_GCM";

    private final static String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private final static String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

    private static Vibrator vibrator;
    private static MediaPlayer mMediaPlayer;
    private static AudioManager mAudioManager;
    private Bitmap mExpertBitmap;

    /**
     * Defaults used when an extra is missing: empty strings, version 0 and no SIP login.
     */
    private String body = "";
    private String link_special = "";
    private String titleLink = "";
    private int version_app = 0;
    private boolean sipLogin = false;


    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        String action = intent.getAction();
        Log.i(TAG, "From action: " + action);
        switch (action) {
            case ACTION_REGISTRATION:
                break;
            case ACTION_RECEIVE:
                parseReceiver(intent);
                break;
        }
        // Stops lower-priority receivers from getting this broadcast when it was delivered as an
        // ordered broadcast.
        abortBroadcast();
        toDoNext();

    }

    private void parseReceiver(Intent intent) {
        // Keys are matched ignoring case, and each matching extra is cast to String, so a
        // non-String value throws ClassCastException.
        for (String key : intent.getExtras().keySet()) {
            Log.d(TAG, "{UniversalFCM}->onReceive: key->" + key + ", value->" + intent.getExtras().get(key));

            if (key.equalsIgnoreCase("body")) {
                body = (String) intent.getExtras().get(key);
            }
            if (key.equalsIgnoreCase(Config.LINK_SPECIAL)) {
                link_special = (String) intent.getExtras().get(key);
            }
            if (key.equalsIgnoreCase("titleLink")) {
                titleLink = (String) intent.getExtras().get(key);
            }
            if (key.equalsIgnoreCase("version_app")) {
                String newVersion = (String) intent.getExtras().get(key);
                // A non-numeric version string throws NumberFormatException, which is not caught
                // here.
                version_app = Integer.parseInt(newVersion);
            }
            if (key.equalsIgnoreCase("sipLogin")) {
                String showSipLogin = (String) intent.getExtras().get(key);
                // parseBoolean yields true only for "true" in any case; any other text, or null,
                // gives false.
                sipLogin =  Boolean.parseBoolean(showSipLogin);
            }
        }
    }

    /**
     * Wakes the screen first, then chooses one outcome: a SIP login request returns early, as do
     * an update notice and a link notification.
     */
    private void toDoNext() {
        giveUpWindow();
        mExpertBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        Log.i(TAG, "sipLogin = sipLogin: "+sipLogin);
        if(sipLogin){
            Log.i(TAG, "makeLoginSip: ");
            makeLoginSip();
            return;
        }

        // Example: pushed version 8 against stored 7 shows the update notice; pushed 7 against
        // stored 7 falls through to the later checks.
        if (version_app > 0) {

            SettingsApp settingsApp = SettingsApp.getInstance();
            int versionCode = settingsApp.getVersionApp();
            Log.i(TAG, "Version = version_app: " + version_app);
            Log.i(TAG, "Version = info.versionCode: " + versionCode);
            if (version_app > versionCode) {
                needShowUpdateNotification();
                return;
            }
        }
        // The literal text "null" is treated like a missing link; when a link is present its
        // titleLink becomes the notification text.
        if (link_special != null && !link_special.isEmpty() && !link_special.equalsIgnoreCase("null")) {
            body = titleLink;
            notificationSale();
            return;
        }

        Log.i(TAG, "body: " + body);

        // getNewMessage is called last so it runs only for a non-empty body; when it hands the
        // message to the chat screen it returns false and no notification is shown.
        if (body != null && !body.equalsIgnoreCase("null") && !body.isEmpty() && getNewMessage()) {
            // A push that carried any positive version_app never shows the plain body
            // notification, even when that version is not newer.
            if (version_app > 0) {
                return;

            }
            Log.i(TAG, "Version = version_app FIR: " + version_app);
            notificationSale();
        }
    }

    private void makeLoginSip() {
        Intent intent = new Intent("INTENT_FILTER_SIP_LOGIN");
        intent.putExtra("sipLogin",sipLogin);
        context.sendOrderedBroadcast(intent, null);
    }


    /**
     * Broadcasts a new chat message to the chat screen; returns false if the message was handed over there.
     */
    private boolean getNewMessage() {
        JSONObject jsonObject;
        Intent intent;
        Intent intentSecond;

        // The body must be JSON with new_message, title, message and messages_count; a missing key
        // or plain text throws JSONException and the method returns true.
        try {
            jsonObject = new JSONObject(body);
            boolean newMessage = jsonObject.getBoolean(Config.NEW_MESSAGE);
            String title = jsonObject.getString("title");
            String message = jsonObject.getString("message");
            int message_count = jsonObject.getInt("messages_count");

            Log.i(TAG, "title: " + title + " message: " + message + " message_count: " + message_count);

            intent = new Intent("com.dralavo.smart24.ui.fragment.ChatFragment.ABORT_NOTIFICATION");
            intent.putExtra("notification_title", title);
            intent.putExtra("notification_message", message);
            intent.putExtra("EXTRA_IS_CHECK_NEW_MESSAGE", true);

            intentSecond = new Intent("com.dralavo.smart24.ui.fragment.ChatFragment.ABORT_SECOND_NOTIFICATION");
            intentSecond.putExtra("notification_title", title);
            intentSecond.putExtra("notification_message", message);
            intentSecond.putExtra("EXTRA_IS_CHECK_NEW_MESSAGE", true);

            // When new_message is false no broadcast is sent and body keeps its JSON text.
            if (newMessage) {
                context.sendOrderedBroadcast(intent, null);
                context.sendOrderedBroadcast(intentSecond, null);
                // Body becomes "title\nmessage", e.g. title "Hi" and message "Ready" give two
                // lines.
                body = title +"\n"+ message;
                Log.i(TAG, "BROADCAST SEND: " + intent.getAction());
                Log.i(TAG, "BROADCAST SEND: " + intentSecond.getAction());
                return false;
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Wakes the display briefly for an incoming push using two wake locks.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void giveUpWindow() {
        powerManager =
                (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock
                (PowerManager.SCREEN_DIM_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP |
                        PowerManager.ON_AFTER_RELEASE, "bbbb");

        // This lock times out on its own after 1000 ms.
        wakeLock.acquire(1000);

        final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        final PowerManager.WakeLock screenOn = pm.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP, "example");

        // Acquired without a timeout, so the delayed runnable below is what releases it after 500
        // ms on the thread's Looper.
        screenOn.acquire();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (screenOn != null && screenOn.isHeld()) {
                    screenOn.release();
                }
            }
        }, 500);
    }

    /**
     * Builds a notification that opens the store page for updating, with HomeActivity's parent
     * activities as the back stack.
     */
    private void needShowUpdateNotification() {
        final String title = context.getResources().getString(R.string.new_message);
        final String message = context.getResources().getString(R.string.make_update_app);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(HomeActivity.class);
        Intent intentView = new Intent(Intent.ACTION_VIEW);


        try {
            intentView = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.ntg.master_element5"));
        } catch (ActivityNotFoundException anfe) {
            intentView = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.ntg.master_element5"));
        }

        stackBuilder.addNextIntent(intentView);

        // Request code 0 with FLAG_UPDATE_CURRENT lets a matching pending intent be updated
        // instead of duplicated.
        final PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationApp.showNotification(context, true, title, message, pendingIntent);
    }

    protected void notificationSale() {
        String title = context.getResources().getString(R.string.app_name);
        String message = body;

        PendingIntent pendingIntent = null;
        // The link is attached only when both link_special and titleLink are non-empty.
        if (link_special != null && !link_special.isEmpty() && !titleLink.isEmpty()) {

            if (!link_special.startsWith("http")) {
                link_special = "https://" + link_special;
            }

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

            stackBuilder.addParentStack(HomeActivity.class);

            stackBuilder.addNextIntent(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(link_special)));

            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // pendingIntent stays null when the link or titleLink is empty.
        NotificationApp.showNotification(context, true, title, message, pendingIntent);
    }
}
