package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's CoordinatorLayout, which SmartRefreshLayout 2.0.5 only checks
 * for; the app's views are AndroidX ones, so nothing is ever one of these.
 */
public abstract class CoordinatorLayout extends ViewGroup {
    CoordinatorLayout(Context context) {
        super(context);
    }
}
