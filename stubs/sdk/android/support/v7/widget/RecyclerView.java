package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's RecyclerView, which SmartRefreshLayout 2.0.5 only checks for;
 * the app's lists are AndroidX ones, so nothing is ever one of these.
 */
public abstract class RecyclerView extends ViewGroup {
    RecyclerView(Context context) {
        super(context);
    }

    public abstract boolean fling(int velocityX, int velocityY);
}
