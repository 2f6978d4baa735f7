package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Stand-in for Agora's RTC engine ({@code io.agora.rtc}, not served by a registry here). There is no
 * network, camera or sound here: a joined channel stays empty, so no other user ever joins and the
 * handler hears nothing; the engine only keeps the channel and the settings the app makes.
 */
public class RtcEngine {
    private final IRtcEngineEventHandler handler;
    private String channel;
    private boolean speakerphone;
    private boolean frontCamera = true;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    /** A view for a video stream; nothing is drawn into it here. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String token, String channelName, int uid) {
        channel = channelName;
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }
}
