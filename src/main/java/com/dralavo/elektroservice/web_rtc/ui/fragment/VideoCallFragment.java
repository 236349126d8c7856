/*
 * Inflates the video-call control panel and forwards its hang-up, camera-switch and mute button
 * clicks to an OnCallEvents listener supplied through setListener. The listener is read at click
 * time, so setListener must be called before the user can tap any button. The mute button's
 * opacity mirrors the value the listener returns, and onStart decides whether the camera-switch
 * button stays visible.
 */
package com.dralavo.elektroservice.web_rtc.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dralavo.elektroservice.R;

/**
 * Fragment for video call control.
 */
public class VideoCallFragment extends Fragment {
    private View controlView;
    private ImageView cameraSwitchButton;
    private ImageView disconnectButton;
    private ImageView toggleMuteButton;
    /**
     * Set only by setListener; the click handlers call it without a null check.
     */
    private OnCallEvents callEvents;
    /**
     * Starts true; onStart hides the camera-switch button only when this is false.
     */
    private boolean videoCallEnabled = true;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        controlView = inflater.inflate(R.layout.fragment_video_call, container, false);

        // Create UI controls.
        disconnectButton = controlView.findViewById(R.id.fragment_chat_imageView_cancel_video_stream);
        cameraSwitchButton = controlView.findViewById(R.id.fragment_chat_imageView_switch_camera);

        toggleMuteButton = controlView.findViewById(R.id.fragment_chat_imageView_video_audio);

        // Add buttons click events.
        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callEvents.onCallHangUp();
            }
        });

        cameraSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callEvents.onCameraSwitch();
            }
        });


        toggleMuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean enabled = callEvents.onToggleMic();
                // The listener's result sets the look: true gives full opacity, false dims the
                // button to 0.3 alpha.
                toggleMuteButton.setAlpha(enabled ? 1.0f : 0.3f);
            }
        });

        return controlView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Any arguments bundle, even an empty one, sets the flag to true; without one the flag
        // keeps its previous value.
        Bundle args = getArguments();
        if (args != null) {
            videoCallEnabled = true;
        }

        if (!videoCallEnabled) {

            cameraSwitchButton.setVisibility(View.INVISIBLE);
        }
    }

    public void setListener(OnCallEvents events) {
        callEvents = events;
    }

    /**
     * Callback interface for messages delivered on call control fragment
     */
    public interface OnCallEvents {
        void onCallHangUp();

        void onCameraSwitch();

        void onCaptureFormatChange(int width, int height, int framerate);

        boolean onToggleMic();
    }
}
