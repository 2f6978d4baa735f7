package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's ViewPager, which SmartRefreshLayout 2.0.5 only checks for;
 * the app's pagers are AndroidX ones, so nothing is ever one of these.
 */
public abstract class ViewPager extends ViewGroup {
    ViewPager(Context context) {
        super(context);
    }
}
