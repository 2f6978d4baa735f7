/*
 * Keeps one shared MediaPlayer at a time. playVoice stops the previous player, then prepares the
 * new URL asynchronously. Once it is prepared, the code asks for transient audio focus and starts
 * playing only if focus is granted. Every way playback ends runs stop: completion, an error,
 * denied focus or a failed setup. stop releases the player, drops focus and calls onStop on
 * whichever listener is set at that moment.
 */
package com.talnevia.masxl.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * 播放语音，同一时间只放一段；开始、时长和停止告诉最后设置的监听
 */
public class AudioUtil {
    private static AudioUtil instance;
    private MediaPlayer player;
    private AudioManager audioManager;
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
     * Stops what plays, then prepares the link; the listener set right after this call hears the
     * result (even a link that cannot be opened ends in onStop).
     */
    public void playVoice(Context context, String url) {
        stop();
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        MediaPlayer mediaPlayer = new MediaPlayer();
        // player is set before preparing so that the posted check in the catch block can tell
        // whether a newer playVoice call has replaced this player in the meantime.
        player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url));
            mediaPlayer.setOnPreparedListener(mp -> {
                // Plays only with the audio focus; the listener learns whether it was granted.
                boolean granted = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
                if (eventListener != null) {
                    // getDuration is in milliseconds, and integer division gives whole seconds, so
                    // 4500 ms reports 4.
                    eventListener.onDuration(mp.getDuration() / 1000);
                    eventListener.haveWindowPermission(granted);
                }
                if (granted) {
                    mp.start();
                } else {
                    stop();
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> stop());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                stop();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // The stop is posted to the main thread instead of run here, so a listener set right
            // after this call still receives onStop. The identity check skips it when another
            // playVoice call has already taken over.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (player == mediaPlayer) {
                    stop();
                }
            });
        }
    }

    public void stop() {
        // Returning early makes repeated stop calls harmless and sends onStop at most once per
        // player.
        if (player == null) {
            return;
        }
        player.release();
        player = null;
        audioManager.abandonAudioFocus(null);
        if (eventListener != null) {
            eventListener.onStop();
        }
    }

    public interface EventListener {
        void onDuration(int duration);

        void onStop();

        void haveWindowPermission(boolean granted);
    }
}
