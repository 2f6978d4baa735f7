/*
 * Takes every touch away from its children and moves itself by translation, clamped so it stays
 * inside the parent.
 */
package com.talnevia.masxl.view.DragView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 可拖动的小窗：跟着手指移动，不出父布局
 */
public class BaseDragView extends FrameLayout {
    private float downX, downY;

    public BaseDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Stores the finger position minus the current translation, so a new drag continues
            // from where the last one stopped.
            downX = event.getRawX() - getTranslationX();
            downY = event.getRawY() - getTranslationY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View parent = (View) getParent();
            // Translation is clamped between -getLeft and the parent width minus getRight; left
            // 100 and right 300 in a 1080-wide parent allow -100 to 780.
            setTranslationX(Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), event.getRawX() - downX)));
            setTranslationY(Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), event.getRawY() - downY)));
        }
        return true;
    }
}
