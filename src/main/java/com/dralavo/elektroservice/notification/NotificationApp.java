/*
 * Posts one task notification using static state: showNotification stores the context, title,
 * message, tap intent and sound flag in static fields, and showNotificationApp then reads them
 * back. Before posting, it starts a vibration pattern and, when the sound flag is set, plays the
 * bundled alarm resource on the alarm stream, with that stream's volume set to the current
 * notification volume while it plays. Each call clears all of the app's notifications and posts
 * under the fixed id taskId, so only one stays visible. The helpers depend on setCommonParam
 * having filled the shared fields earlier in the same call.
 */
package com.dralavo.elektroservice.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dralavo.elektroservice.R;

import java.io.IOException;

public class NotificationApp{

    /**
     * The builder and the channel created on Android 8.0+ both use this id, which ties the
     * notification to that channel.
     */
    private static String CANAL_ID = "New tasks";

    /**
     * A fixed notification id, so each new notification replaces the one before it.
     */
    public static final int taskId = 1;

    private static boolean playSound;
    private static String title,message;

    private static Context context;

    private static MediaPlayer mMediaPlayer;

    private static AudioManager mAudioManager;

    private static Vibrator vibrator;

    private static PendingIntent pendingIntent;

    private static String TAG = "TAG_FCM_GCM";

    /**
     * The Boolean is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public static void showNotification(Context context, Boolean playSound, String title, String message, PendingIntent pendingIntent){
        NotificationApp.playSound = playSound;
        // This must run before showNotificationApp, which reads context, title, message and
        // pendingIntent from the fields set here.
        setCommonParam(context,title,message,pendingIntent);
        showNotificationApp();
    }

    private static void setCommonParam(Context _context, String _title, String _message, PendingIntent _pendingIntent){
        context = _context;
        title = _title;
        message = _message;
        pendingIntent = _pendingIntent;

        Log.i(TAG, "title: "+title);
        Log.i(TAG, "message: "+message);
    }

    private static void playVibroAndSound(){
        playVibro();
        // Vibration always runs, and the sound plays only when the caller asked for it.
        if(!playSound) return;
        playSound();
    }

    private static void playSound() {

        //AudioManager.STREAM_MUSIC - normal media
        //AudioManager.STREAM_NOTIFICATION - normal notification
        //AudioManager.STREAM_ALARM - alarm sound

        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Saves the alarm volume so the completion listener can put it back.
        final int originalVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        // Plays the alarm at the level set for notifications, for example notification 5 and alarm
        // 7 gives 5 during playback and 7 again afterwards. Flag 0 shows no volume UI.
        mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, mAudioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION), 0);

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
        // Builds an android.resource URI from the package name and the numeric id of R.raw.alarm.
        Uri uri_alarm = Uri.parse("android.resource://"
                        + context.getPackageName() + "/raw/"+ R.raw.alarm);

        // A failure here is only printed, and execution still goes on to prepare and start.
        try {
            mMediaPlayer.setDataSource(context, uri_alarm);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            mMediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            // When playback finishes, restores the saved alarm volume and frees the player.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer _mediaPlayer) {
                    mAudioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalVolume, 0);
                    _mediaPlayer.release();
                }
            });
        }
    }

    private static void playVibro(){
        // Cancels any vibration still running so that patterns from repeated calls don't overlap.
        stopVibro();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Following Vibrator.vibrate(long[], int), values alternate off and on durations in
        // milliseconds, starting with a 0 ms delay, and the -1 repeat index plays the pattern
        // once.
        long delays[] = {0,100,100,100,100,100,250,250,100,250,100,250,250,100,100,100,100,100,500};
        vibrator.vibrate(delays,-1);
    }

    private static void stopVibro(){
        if(vibrator != null) vibrator.cancel();
    }

    private static void showNotificationApp(){

        playVibroAndSound();

        // An empty title falls back to the app name, while a null title would throw here.
        if(title.isEmpty()) title = context.getString(R.string.app_name);
        @SuppressLint("WrongConstant")
        NotificationCompat.Builder notification =
                new NotificationCompat.Builder(context, CANAL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setContentInfo(context.getString(R.string.app_name))
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setShowWhen(true)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .setPriority(Notification.PRIORITY_MAX);

        // Tapping fires pendingIntent, and setAutoCancel(true) then dismisses the notification.
        notification.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //first delete old notification and canal if exist
        notificationManager.cancelAll();

        // Notification channels exist only from API 26. Below that, the builder's priority setting
        // applies instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel notificationChannel =
                    new NotificationChannel(CANAL_ID, context.getString(R.string.canal_name), NotificationManager.IMPORTANCE_DEFAULT);
            //создаем и добавляем новый канал
            notificationManager.createNotificationChannel(notificationChannel);
            //добавляем канал в Builder
            notification.setChannelId(CANAL_ID);
        }

        //shows notification
        notificationManager.notify(taskId,notification.build());
    }
}
