package com.dralavo.elektroservice.web_rtc.ui.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.web_rtc.ui.fragment.VideoCallFragment;
import com.dralavo.elektroservice.web_rtc.ui.fragment.VideoHomeFragment;
import com.dralavo.elektroservice.web_rtc.utils.STATIC_PARAMS;

/**
 * The video stream of room EXTRA_ROOM_ID: the stream and its chat (VideoHomeFragment) with the
 * call controls (VideoCallFragment) over it. Hanging up ends the stream.
 */
public class VideoStreamActivity extends AppCompatActivity implements VideoCallFragment.OnCallEvents {

    private AudioManager audioManager;
    private boolean micEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_stream);
        Log.d("CHAT_LINK", "room :: " + getIntent().getStringExtra(STATIC_PARAMS.EXTRA_ROOM_ID));
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Replaced even after a restart, so the controls always have this activity as listener.
        VideoCallFragment videoCallFragment = new VideoCallFragment();
        videoCallFragment.setListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.video_stream_home_container, new VideoHomeFragment())
                .replace(R.id.video_stream_call_container, videoCallFragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        // The microphone is given back unmuted.
        if (!micEnabled) {
            audioManager.setMicrophoneMute(false);
        }
        super.onDestroy();
    }

    @Override
    public void onCallHangUp() {
        finish();
    }

    @Override
    public void onCameraSwitch() {
        // The stream is shown by the plain renderer, with no camera capturer to switch.
        Log.d("CHAT_LINK", "onCameraSwitch");
    }

    @Override
    public void onCaptureFormatChange(int width, int height, int framerate) {
    }

    @Override
    public boolean onToggleMic() {
        micEnabled = !micEnabled;
        audioManager.setMicrophoneMute(!micEnabled);
        return micEnabled;
    }
}
