package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's NestedScrollView, which SmartRefreshLayout 2.0.5 only checks
 * for; the app's views are AndroidX ones, so nothing is ever one of these.
 */
public abstract class NestedScrollView extends FrameLayout {
    NestedScrollView(Context context) {
        super(context);
    }

    public abstract void fling(int velocityY);
}
