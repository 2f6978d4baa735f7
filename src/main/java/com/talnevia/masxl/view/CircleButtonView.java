/*
 * Touch down records the time, calls onStart and starts a tick that runs once a second, reporting
 * elapsed seconds and redrawing. Touch up, cancel or reaching MAX_SECONDS runs finish, which stops
 * the tick, resets downTime and reports the seconds. onDraw reads downTime to choose the idle or
 * recording color and to draw the progress arc.
 */
package com.talnevia.masxl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talnevia.masxl.R;

/**
 * 按住录音的圆形按钮：按下开始，外圈按秒走，松开结束，满 MAX_SECONDS 秒自动结束
 */
public class CircleButtonView extends View {
    public static final int MAX_SECONDS = 60;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /** 按下的时刻，0 表示没在录 */
    private long downTime;
    private OnRecordListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int seconds = seconds();
            if (seconds >= MAX_SECONDS) {
                finish();
                return;
            }
            // The first tick runs at once on touch down, so onTick(0) follows right after onStart.
            listener.onTick(seconds);
            invalidate();
            postDelayed(this, 1000);
        }
    };

    public CircleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without a listener also means the rest of the gesture is not delivered
        // to this view.
        if (listener == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.elapsedRealtime();
            listener.onStart();
            tick.run();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            finish();
        }
        return true;
    }

    private int seconds() {
        return (int) ((SystemClock.elapsedRealtime() - downTime) / 1000);
    }

    private void finish() {
        // downTime 0 marks an idle button, so a release after the automatic finish does not report
        // a second time.
        if (downTime == 0) {
            return;
        }
        removeCallbacks(tick);
        // Seconds are whole and capped at MAX_SECONDS, so a release at 2.7 s reports 2.
        int seconds = Math.min(seconds(), MAX_SECONDS);
        downTime = 0;
        invalidate();
        listener.onFinish(seconds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring's stroke is a sixteenth of the width, and the oval is inset by that much.
        float stroke = getWidth() / 16f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(downTime == 0 ? R.color.colorMain : R.color.chat_recording));
        canvas.drawOval(oval, paint);
        if (downTime != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(getResources().getColor(R.color.colorT0));
            // The sweep starts at the top (-90°) and grows clockwise with elapsed time: 15 s out
            // of 60 draws 90°.
            canvas.drawArc(oval, -90, 360f * seconds() / MAX_SECONDS, false, paint);
        }
    }

    public interface OnRecordListener {
        void onStart();

        void onTick(int seconds);

        /** seconds 是录了几秒（不足 1 秒为 0） */
        void onFinish(int seconds);
    }
}
