/*
 * Clips a LinearLayout to rounded corners of 12dp, converted to pixels with the display density,
 * by delegating to RoundTextView.round.
 */
package com.talnevia.masxl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 圆角（12dp）的 LinearLayout
 */
public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundTextView.round(this, 12 * getResources().getDisplayMetrics().density);
    }
}
