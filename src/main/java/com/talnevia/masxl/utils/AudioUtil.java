package com.talnevia.masxl.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 语音播放：同一时间只播一段，播放和停止通过 EventListener 告知
 */
public class AudioUtil {
    private static AudioUtil instance;
    private MediaPlayer player;
    private EventListener listener;

    public static AudioUtil getInstance() {
        if (instance == null) {
            instance = new AudioUtil();
        }
        return instance;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void playVoice(Context context, String url) {
        stop();
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            mp.start();
            if (listener != null) {
                listener.haveWindowPermission(true);
                listener.onDuration(mp.getDuration() / 1000);
            }
        });
        player.setOnCompletionListener(mp -> stop());
        player.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        try {
            player.setDataSource(context, android.net.Uri.parse(url));
            player.prepareAsync();
        } catch (Exception e) {
            stop();
        }
    }

    public void stop() {
        if (player == null) {
            return;
        }
        player.release();
        player = null;
        if (listener != null) {
            listener.onStop();
        }
    }

    public interface EventListener {
        void onDuration(int duration);

        void onStop();

        void haveWindowPermission(boolean have);
    }
}
