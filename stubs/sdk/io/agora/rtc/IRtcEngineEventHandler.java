package io.agora.rtc;

/**
 * Stand-in for Agora's RTC event handler ({@code io.agora.rtc}, not served by a registry here): what
 * the engine tells the app about the other users of its channel (none ever join here).
 */
public abstract class IRtcEngineEventHandler {
    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
