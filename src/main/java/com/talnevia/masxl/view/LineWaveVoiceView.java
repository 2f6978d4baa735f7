/*
 * Animates a row of nine vertical bars for voice playback. While playing, a runnable that reposts
 * itself bumps a frame counter every 150 ms and redraws, so each bar's height follows a sine
 * shifted by the frame. stopPlay, or detaching from the window, removes that runnable, and
 * stopPlay also drops the bars back to a flat 30% of the height.
 */
package com.talnevia.masxl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 语音的波形：播放时竖线跳动，停下时归于平静
 */
public class LineWaveVoiceView extends View {
    private static final int LINES = 9;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    private int frame;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            frame++;
            invalidate();
            // Reposting itself keeps the loop alive until removeCallbacks runs in stopPlay or on
            // detach.
            postDelayed(this, 150);
        }
    };

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF4F86);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void startPlay() {
        playing = true;
        // Removing before posting stops repeated startPlay calls from queueing a second loop,
        // which would make the bars move twice as fast.
        removeCallbacks(tick);
        post(tick);
    }

    public void stopPlay() {
        playing = false;
        removeCallbacks(tick);
        frame = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is split into 2 × LINES slots, with bars in even slots and gaps in odd ones.
        float w = getWidth() / (LINES * 2f);
        int h = getHeight();
        for (int i = 0; i < LINES; i++) {
            // Example: at frame 0, bar 0 has sin 0 = 0 and gets 30% of the height, while bar 1 has
            // |sin 0.9| ≈ 0.78 and gets about 0.3 + 0.55 = 85%.
            float bar = h * (playing ? 0.3f + 0.7f * Math.abs((float) Math.sin((i + frame) * 0.9)) : 0.3f);
            canvas.drawRect(i * 2 * w, (h - bar) / 2, i * 2 * w + w, (h + bar) / 2, paint);
        }
    }
}
