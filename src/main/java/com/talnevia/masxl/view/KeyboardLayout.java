/*
 * Checks on every global layout pass how much of the root view's height lies below the visible
 * window frame, and tells the listener whether the keyboard is showing and how tall it is.
 */
package com.talnevia.masxl.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 能感知软键盘弹出和高度的布局
 */
public class KeyboardLayout extends FrameLayout {
    private KeyboardLayoutListener keyboardListener;
    private boolean isKeyboardActive;
    private int keyboardHeight;

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            getWindowVisibleDisplayFrame(visible);
            int height = getRootView().getHeight() - visible.bottom;
            // A gap taller than a fifth of the root height counts as the keyboard; with a root of
            // 2000, only gaps over 400 count.
            boolean active = height > getRootView().getHeight() / 5;
            // Reports only changes: a show, a hide, or a new height while shown. A hide reports
            // height 0 but keeps the last height stored.
            if (active != isKeyboardActive || (active && height != keyboardHeight)) {
                isKeyboardActive = active;
                keyboardHeight = active ? height : keyboardHeight;
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardStateChanged(active, active ? height : 0);
                }
            }
        });
    }

    public void setKeyboardListener(KeyboardLayoutListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isShowing, int keyboardHeight);
    }
}
