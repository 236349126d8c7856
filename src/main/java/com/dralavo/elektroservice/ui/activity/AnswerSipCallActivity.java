/*
 * Shows the incoming SIP call screen: it rings and vibrates, wakes the device and lifts the
 * keyguard, lets the user answer or reject, and then offers mute and speakerphone toggles with a
 * running call timer. onCreate must run initSip, activateWakeLock and initUi in that order,
 * because the closing enableMicrophone call needs the audio manager and icons that initUi sets up.
 * Call progress arrives from SipHelper through the SipHelperListener callbacks, which move to the
 * UI thread before touching views; confirmedCall starts the timer, while disconnectCall and
 * userUnRegister close the screen. Rejecting and pressing back both go through onBackPressed, and
 * onDestroy releases the sensor, timer, ringtone, wake locks and keyguard before hanging up,
 * logging out and unbinding the SIP service.
 */
package com.dralavo.elektroservice.ui.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.sip.helper.SipHelper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;

public class AnswerSipCallActivity extends Activity implements View.OnClickListener,
        SensorEventListener, SipHelper.SipHelperListener {

    /**
     * Static so that the static stopVibro can cancel the vibration without holding an instance of
     * this screen.
     */
    private static Vibrator vibrator;

    private RelativeLayout mSipLayout;

    private CircularImageView mOperatorPhoto;

    private ImageView mDynamicImageView;

    private ImageView mWithoutSoundImageView;

    private ImageView mCancelCallImageView;

    protected ImageView mAnswerCallImageView;

    protected RelativeLayout rl_answer_call;

    private TextView mConnectionTextView;

    private TextView mStatusTextView;

    private TextView mDynamicTextView;

    private TextView mWithoutSoundTextView;

    private Drawable mWithoutSound;
    private Drawable mDynamicDrawable;

    private Drawable mWithoutSoundChecked;
    private Drawable mDynamicCheckedDrawable;

    protected SipHelper sipHelper;

    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;

    private PowerManager.WakeLock mScreenWake;
    private KeyguardManager.KeyguardLock mKeyguardLock;

    private SensorManager mSensorManager;
    private Sensor mSensor;

    /**
     * Starts from the compile-time constant; activateWakeLock overwrites it with the value read at
     * runtime, and keeps this one if that read fails.
     */
    private int mProximityWakeLockLevel = PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK;

    private AudioManager audioManager;

    /**
     * Mirrors the speakerphone state; it is read from the audio manager in initUi and kept in step
     * by enableSpeaker.
     */
    private boolean mIsDynamic = false;
    /**
     * True while the microphone is muted, as set by enableMicrophone.
     */
    private boolean mIsMicrfoneDisable = false;

    private Ringtone ringtone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_answer_sip_call);

        initSip();
        activateWakeLock();
        initUi();

        playVibro();
        playSound();
        enableMicrophone(false);
    }

    @Override
    protected void onDestroy() {

        // Teardown order: stop proximity events and the timer first so no callback fires
        // mid-release, then sound, wake locks and keyguard, and finally the SIP session.
        System.out.println("AnswerSipCallActivity DESTROYED");

        mSensorManager.unregisterListener(this);
        mTimer.unsubscribe();

        stopRingtone();
        releaseWakeUp();
        mKeyguardLock.reenableKeyguard();

        if (sipHelper != null) {
            sipHelper.hangUpCall(this);
            sipHelper.logoutUser(this);
            sipHelper.stopService(this);
            sipHelper.unbindServiceSipClient(this);
            // Cleared so later code that checks for null, such as the speaker toggle, treats the
            // call as gone.
            sipHelper = null;
            Log.d("SIP_SERVER_", "AnswerSipCallActivity " + "cancelSipCall");
        }
        super.onDestroy();

        hideViews(View.INVISIBLE);
    }

    @Override
    public void finish() {
        // Releasing the wake locks here lets the screen turn off as soon as the screen is closing,
        // without waiting for onDestroy.
        hideViews(View.INVISIBLE);
        releaseWakeUp();
        super.finish();
    }

    private void releaseWakeUp() {

        // Each lock is released in its own try block so a failure on the first, including a null
        // lock when activateWakeLock never ran, still lets the second be released.
        try {
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mScreenWake.isHeld()) {
                mScreenWake.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSip() {
        Log.d("SIP_SERVER_", "AnswerSipCallActivity " + "initSip sipHelper==null " + (sipHelper == null));
        // A fresh activity has no helper yet, so it takes the shared instance, starts registration
        // and installs itself as the static listener for call events.
        if (sipHelper == null) {
            sipHelper = SipHelper.getInstance();
            sipHelper.registerUser(this);
            SipHelper.setListener(this);
        }


        if (sipHelper == null) {
            Log.d("SIP_LISTENER_", "Error sip not register");
            onBackPressed();
        }
    }

    private void initUi() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Keeps the current speakerphone state, so the speaker toggle flips from the real state
        // instead of assuming off.
        mIsDynamic = audioManager.isSpeakerphoneOn();

        mSipLayout = (RelativeLayout) findViewById(R.id.fragment_sip_layout);
        rl_answer_call = (RelativeLayout) findViewById(R.id.rl_answer_call);

        mOperatorPhoto = (CircularImageView) findViewById(R.id.fragment_sip_image);

        mDynamicImageView = (ImageView) findViewById(R.id.fragment_sip_imageView_dynamic);
        mWithoutSoundImageView = (ImageView) findViewById(R.id.fragment_sip_imageView_without_sound_stream);

        mCancelCallImageView = (ImageView) findViewById(R.id.fragment_chat_imageView_cancel_call_sip);
        mAnswerCallImageView = (ImageView) findViewById(R.id.fragment_chat_imageView_answer_call_sip);

        mConnectionTextView = (TextView) findViewById(R.id.fragment_sip_textView_connection);
        mStatusTextView = (TextView) findViewById(R.id.fragment_sip_textView_status);
        mDynamicTextView = (TextView) findViewById(R.id.fragment_sip_textView_dynamic);
        mWithoutSoundTextView = (TextView) findViewById(R.id.fragment_sip_textView_without_sound);

        // Hides the in-call controls (mute, speaker, timer) and then shows only what the
        // incoming-call state needs: caller photo, status, answer and reject.
        hideViews(View.INVISIBLE);

        mAnswerCallImageView.setVisibility(View.VISIBLE);
        rl_answer_call.setVisibility(View.VISIBLE);
        mSipLayout.setVisibility(View.VISIBLE);
        mOperatorPhoto.setVisibility(View.VISIBLE);
        mCancelCallImageView.setVisibility(View.VISIBLE);
        mStatusTextView.setVisibility(View.VISIBLE);

        mCancelCallImageView.setOnClickListener(this);
        mAnswerCallImageView.setOnClickListener(this);

        mDynamicImageView.setOnClickListener(this);
        mWithoutSoundImageView.setOnClickListener(this);


        // These icons must be loaded before any enableSpeaker or enableMicrophone call, which is
        // why onCreate runs initUi before enableMicrophone(false).
        mWithoutSound = getResources().getDrawable(R.drawable.ic_without_sound_mini_stream);
        mWithoutSoundChecked = getResources().getDrawable(R.drawable.ic_without_sound_mini_stream_checked);
        mDynamicDrawable = getResources().getDrawable(R.drawable.ic_dynamic_stream);
        mDynamicCheckedDrawable = getResources().getDrawable(R.drawable.ic_dynamic_stream_checked);
    }

    protected void activateWakeLock() {
        Log.d("SIP_SERVER_", "AnswerSipCallActivity " + "activateWakeLock");


        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // Proximity events let onSensorChanged react when the phone is held to the ear.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);

        try {
            final Class<PowerManager> powerManagerClass = PowerManager.class;
            // Read by reflection at runtime so the level comes from the running platform; any
            // failure is logged and the initial value stays in use.
            final Field proximityScreenOffWakeLockField = powerManagerClass.getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK");
            mProximityWakeLockLevel = proximityScreenOffWakeLockField.getInt(null);
        } catch (final Throwable e) {
            Log.e("chat", "ignored " + e);
        }

        mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = mPowerManager.newWakeLock(mProximityWakeLockLevel, getLocalClassName());

        wakeDevice();
    }

    private void wakeDevice() {
        final KeyguardManager keyguard = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        mScreenWake = mPowerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP,
                getLocalClassName());

        // Not reference counted, so a single release undoes any number of acquire calls, including
        // the extra ones from onSensorChanged.
        mScreenWake.setReferenceCounted(false);

        mKeyguardLock = keyguard.newKeyguardLock("TAG");

        if (mScreenWake.isHeld()) {
            mScreenWake.release();
        }

        // From API 22 the keyguard is disabled only when the device is actually locked; on older
        // versions it is always disabled. onDestroy restores it with reenableKeyguard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (keyguard.isDeviceLocked()) {
                mKeyguardLock.disableKeyguard();
            }
        } else {
            mKeyguardLock.disableKeyguard();
        }

        // FULL_WAKE_LOCK together with ACQUIRE_CAUSES_WAKEUP turns the screen on at once, so the
        // call shows even when the device was asleep.
        mScreenWake.acquire();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_chat_imageView_cancel_call_sip: {
                cancelSipCall();
                break;
            }
            case R.id.fragment_chat_imageView_answer_call_sip: {
                // Answering stops the ring, hides the answer row, shows the in-call controls and
                // only then asks the helper to pick up.
                stopRingtone();
                rl_answer_call.setVisibility(View.GONE);
                hideViews(View.VISIBLE);
                sipHelper.answerCall(this);
                break;
            }
            case R.id.fragment_sip_imageView_without_sound_stream: {
                // Switches audio to in-call mode before toggling, then inverts the current mute
                // state: a live microphone is muted and a muted one is unmuted.
                audioManager.setMode(AudioManager.MODE_IN_CALL);

                if (!audioManager.isMicrophoneMute()) {
                    mIsMicrfoneDisable = true;

                } else {
                    mIsMicrfoneDisable = false;
                }

                enableMicrophone(mIsMicrfoneDisable);

                break;
            }
            case R.id.fragment_sip_imageView_dynamic: {

                // The speaker toggles only during an active call; otherwise a toast reports that
                // there is no connection and the state stays unchanged.
                if (sipHelper != null && sipHelper.isDoCall()) {
                    mIsDynamic = !audioManager.isSpeakerphoneOn();
                    enableSpeaker(mIsDynamic);
                } else {
                    Toast.makeText(this, R.string.sip_manager_not_connection, Toast.LENGTH_SHORT).show();
                }

                break;
            }
            default: {

                break;
            }
        }
    }


    /**
     * Sets the field, the audio route and the icon together, so these three never disagree.
     */
    private void enableSpeaker(boolean enable) {
        mIsDynamic = enable;
        audioManager.setSpeakerphoneOn(enable);

        if (enable) {
            mDynamicImageView.setImageDrawable(mDynamicCheckedDrawable);
        } else {
            mDynamicImageView.setImageDrawable(mDynamicDrawable);
        }
    }

    /**
     * True mutes the microphone and shows the checked icon; false unmutes it, as onCreate does so
     * every call starts with a live microphone.
     */
    private void enableMicrophone(boolean enable) {

        mIsMicrfoneDisable = enable;
        if (enable) {
            mWithoutSoundImageView.setImageDrawable(mWithoutSoundChecked);
        } else {
            mWithoutSoundImageView.setImageDrawable(mWithoutSound);
        }
        audioManager.setMicrophoneMute(enable);
    }

    /**
     * Does nothing here; userIsRegistered calls it after logging, so a subclass can override it to
     * act once registration is done.
     */
    protected void canMakeCall() {

    }

    public void cancelSipCall() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // Turns the speakerphone off and silences the ring before leaving, so neither outlives the
        // screen; exceptions thrown by the framework's back handling are caught and printed.
        enableSpeaker(false);
        stopRingtone();

        try {
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float distance = event.values[0];

        boolean isNear = false;
        // Near means a reading from 0 up to but not including 5 that is also below the sensor's
        // maximum range. With a maximum range of 5, a reading of 0 is near and a reading of 5 is
        // not.
        if (distance >= 0.0 && distance < 5.0F && distance < event.sensor.getMaximumRange()) {
            isNear = true;
        }

        // Near readings only acquire locks; they are released in releaseWakeUp when the screen
        // closes.
        if (isNear) {
            if (!mWakeLock.isHeld()) {
                mWakeLock.acquire();
            }
            if (!mScreenWake.isHeld()) {
                mScreenWake.acquire();
            }
        }
    }

    private void stopRingtone() {
        if (ringtone != null) {
            if (ringtone.isPlaying()) {
                ringtone.stop();
            }
        }
    }

    protected void hideViews(final int viewsState) {
        // Posted to the UI thread so SIP callbacks on other threads can call it; on the UI thread
        // the runnable runs at once.
        AnswerSipCallActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWithoutSoundImageView.setVisibility(viewsState);
                mWithoutSoundTextView.setVisibility(viewsState);

                mDynamicImageView.setVisibility(viewsState);
                mDynamicTextView.setVisibility(viewsState);

                mConnectionTextView.setVisibility(viewsState);
            }
        });
    }


    private int mSeconds;

    /**
     * Holds the single timer subscription; setting a new one unsubscribes the one before.
     */
    private final SerialSubscription mTimer = new SerialSubscription();

    /**
     * Counts whole seconds from zero and shows m:ss. The counter rises before formatting, so the
     * first tick shows "0:01". 75 s shows "1:15" and 5 s shows "0:05". Minutes are taken modulo
     * 60, so 3600 s shows "0:00" again. A new start replaces the running count, and onDestroy
     * stops it.
     */
    public void startTimer() {
        mConnectionTextView.setText("0:00");
        mSeconds = 0;
        // The interval emits its first value after one second on a background scheduler, so ticks
        // are moved to the main thread before the text view is updated.
        final Observable<Long> seconds = Observable.interval(1, TimeUnit.SECONDS);

        mTimer.set(seconds
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ticks -> {
                    // The counter is advanced inside the tick, so its value always matches the
                    // number of ticks received since the last start.
                    mSeconds++;
                    String secs;
                    String mins;

                    int mm = mSeconds / 60;
                    mm = mm % 60;
                    mins = String.valueOf(mm);

                    int ss = mSeconds % 60;
                    if (ss == 0) {
                        secs = "00";
                    } else if (ss <= 9) {
                        secs = "0" + String.valueOf(ss);
                    } else {
                        secs = String.valueOf(ss);
                    }
                    mConnectionTextView.setText(mins + ":" + secs);
                }, onError -> Log.e("TAG", "Description error " + onError)));
    }

    @Override
    public void showMsg(final String msg) {
        Log.d("SIP_SERVER_", "AnswerSipCallActivity " + "showMsg");
        // Callbacks from the SIP helper may come off the UI thread, so the toast is posted there.
        AnswerSipCallActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AnswerSipCallActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void startBeep() {
        Log.d("SIP_SERVER_", "AnswerSipCallActivity " + "startBeep");
        AnswerSipCallActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("SIP_SERVER_", "AnswerSipCallActivity " + "startBeep");
            }
        });
    }

    @Override
    public void disconnectCall() {
        Log.d("SIP_SERVER_", "AnswerSipCallActivity " + "disconnectCall");
        // The speaker reset is posted, while finish is called right away; finish already hides the
        // controls and releases the wake locks.
        AnswerSipCallActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                enableSpeaker(false);
            }
        });
        finish();
    }

    @Override
    public void disableView(boolean isEnable) {
        Log.d("SIP_SERVER_", "AnswerSipCallActivity " + "disableView");
    }

    @Override
    public void showIncomingCall() {
        // If the screen is already closing when a new call arrives, it relaunches itself with the
        // same intent and skips the log.
        if (isFinishing()) {
            startActivity(getIntent());
            return;
        }
        Log.d("SIP_SERVER_", "AnswerSipCallActivity " + "showIncomingCall");
    }

    @Override
    public void confirmedCall() {
        // Starts the timer on the UI thread because startTimer writes to the connection text view.
        AnswerSipCallActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startTimer();
                Log.d("SIP_LISTENER_", "confirmedCall ");
            }
        });
    }

    @Override
    public void userIsRegistered(boolean success) {
        Log.d("SIP_SERVER_", "AnswerSipCallActivity " + "userIsRegistered");
        Log.d("SIP_SERVER_", "Make call " + String.valueOf(success).toUpperCase());
        // The registration result is only logged; the hook runs whether or not registration
        // succeeded.
        canMakeCall();
    }

    @Override
    public void userUnRegister() {
        Log.d("SIP_SERVER_", "AnswerSipCallActivity " + "userUnRegister");
        // Losing registration closes the screen through the same path as pressing reject.
        cancelSipCall();
    }

    protected void playSound() {
        // Uses the device's default ringtone; the instance is kept in a field so stopRingtone can
        // stop it from answer, back or destroy.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), notification);
        ringtone.play();
    }

    protected void playVibro() {
        // Cancels any vibration still running from an earlier instance before starting a new one.
        stopVibro();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = new long[]{
                0, 100, 100, 100, 100, 100, 250, 250, 100,
                250, 100, 250, 250, 100, 100, 100, 100, 100, 500
        };

        // The array alternates off and on durations in milliseconds, starting with an off delay; a
        // repeat index of -1 plays the pattern once.
        vibrator.vibrate(pattern, -1);
    }

    public static void stopVibro() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Immersive fullscreen: hide the status and navigation bars
        if (hasFocus) {
            // Reapplied each time the window regains focus, because the flags can be cleared while
            // the screen is away, for example when a dialog takes focus.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

}
