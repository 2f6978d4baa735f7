package com.talnevia.masxl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.talnevia.masxl.R;

/**
 * 录音、放音时跳动的竖线波形
 */
public class LineWaveVoiceView extends View {
    private static final int LINES = 9;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    private int frame;

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.colorMain));
    }

    public boolean isPlaying() {
        return playing;
    }

    public void startPlay() {
        playing = true;
        invalidate();
    }

    public void stopPlay() {
        playing = false;
        frame = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) (LINES * 2);
        paint.setStrokeWidth(step);
        for (int i = 0; i < LINES; i++) {
            float level = playing ? 0.2f + 0.8f * Math.abs((float) Math.sin((frame + i) * 0.7)) : 0.2f;
            float half = getHeight() * level / 2;
            float x = step * (2 * i + 1);
            canvas.drawLine(x, getHeight() / 2f - half, x, getHeight() / 2f + half, paint);
        }
        if (playing) {
            frame++;
            postInvalidateDelayed(100);
        }
    }
}
