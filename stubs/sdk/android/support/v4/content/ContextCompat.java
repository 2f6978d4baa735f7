package android.support.v4.content;

/**
 * Stand-in for the support library's ContextCompat (used by SmartRefreshLayout 2.0.5): the
 * AndroidX one's static methods.
 */
public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
