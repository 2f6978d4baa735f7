package com.gavin.view.flexible;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the FlexibleLayout library's pull-to-zoom header layout, which no registry serves
 * here: a plain container.
 */
public class FlexibleLayout extends FrameLayout {

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
