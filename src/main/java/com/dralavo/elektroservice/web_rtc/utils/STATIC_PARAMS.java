/*
 * Fixed settings for the WebRTC video calls: the room server address, a pattern that extracts a
 * room id, and flags for loopback, data channels, capture, codecs and audio processing. All fields
 * but URLPARAMETERS are compile-time constants copied into the classes that use them, so those
 * classes must be recompiled after a change.
 */
package com.dralavo.elektroservice.web_rtc.utils;

public class STATIC_PARAMS {
    public static final int ID = -1;
    public static final boolean AECDUMP_ENABLED = false;

    public static final int MAX_RETRANSMITS_MS = -1;
    public static final int MAX_RETRANSMITS = -1;
    public static final String PROTOCOL = "";
    public static final boolean ORDERED = true;
    public static final boolean NEGOTIATED = false;
    public static final String URL_SERVER_VIDEO = "https://appr.tc";
    /**
     * The same host as URL_SERVER_VIDEO, without the scheme.
     */
    public static final String URL_SERVER_VIDEO_LINK = "appr.tc";
    public static final String REGULAR_ROOM_ID = "https:\\/\\/appr\\.tc\\/r\\/(operator_.+)\" target";
    public static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";
    public static final boolean LOOPBACK = false;
    public static final boolean TRACKING = false;
    public static final boolean DATA_CHANNEL_ENABLED = false;
    public static final boolean VIDEO_CALL = true;
    public static final boolean SCREENCAPTURE = false;
    public static final boolean CAMERA2 = false;
    /**
     * Being null, this is not a compile-time constant and is read at run time.
     */
    public static final String URLPARAMETERS = null;
    public static final boolean VIDEO_CAPTUREQUALITYSLIDER_ENABLED = false;
    public static final boolean CAPTURETOTEXTURE_ENABLED = false;
    public static final int VIDEO_WIDTH = 0;
    public static final int VIDEO_HEIGHT = 0;
    public static final int VIDEO_FPS = 0;
    public static final int VIDEO_BITRATE = 0;
    public static final String VIDEOCODEC = "VP8";
    public static final boolean HWCODEC_ENABLED = true;
    public static final boolean FLEXFEC_ENABLED = false;
    public static final int AUDIO_BITRATE = 0;
    public static final String AUDIOCODEC = "OPUS";
    public static final boolean NOAUDIOPROCESSING_ENABLED = false;
    public static final boolean OPENSLES_ENABLED = false; // false
    public static final boolean DISABLE_BUILT_IN_AEC = false; // false
    public static final boolean DISABLE_BUILT_IN_AGC = false; // false
    public static final boolean DISABLE_BUILT_IN_NS = false; // false
    public static final boolean DISABLE_WEBRTC_AGC_AND_HPF = false; // false
    public static final boolean EXTVIDEO_CALL = true;
    public static final int RUNTIME = 0;
    public static final boolean CMDLINE = false;
    public static final boolean ENABLE_LEVEL_CONTROL = false;
}
