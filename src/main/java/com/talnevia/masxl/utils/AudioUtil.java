package com.talnevia.masxl.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 播放语音（一次只放一条）
 */
public class AudioUtil {
    private static AudioUtil instance;
    private MediaPlayer player;
    private EventListener eventListener;

    public static AudioUtil getInstance() {
        if (instance == null) {
            instance = new AudioUtil();
        }
        return instance;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 停掉正在放的，再放这一条；放完或出错都算停止
     */
    public void playVoice(Context context, String path) {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                if (eventListener != null) {
                    eventListener.onDuration(mp.getDuration() / 1000);
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> stop());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                stop();
                return true;
            });
            mediaPlayer.prepareAsync();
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
        if (eventListener != null) {
            eventListener.onStop();
        }
    }

    public interface EventListener {
        void onDuration(int duration);

        void onStop();

        void haveWindowPermission(boolean have);
    }
}
