package android.support.v4.view;

/**
 * Stand-in for the support library's ViewCompat (used by SmartRefreshLayout 2.0.5): the AndroidX
 * one's static methods.
 */
public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
