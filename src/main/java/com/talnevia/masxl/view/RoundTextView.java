/*
 * Gives a TextView a pill shape by passing a negative radius to round, whose outline provider then
 * uses half the view's height.
 */
package com.talnevia.masxl.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

/**
 * 两端是半圆的文字按钮
 */
public class RoundTextView extends TextView {

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // -1 selects half-height corners, which getOutline works out from the view's size each
        // time the outline is built.
        round(this, -1);
    }

    /**
     * Clips the view to a rounded rectangle; a negative radius means half the height.
     */
    static void round(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius < 0 ? v.getHeight() / 2f : radius);
            }
        });
        // Without clipping, the outline would only shape the shadow; with it, the drawn content
        // follows the rounded corners.
        view.setClipToOutline(true);
    }
}
