package android.support.v4.view;

/**
 * Stand-in for the support library's ScrollingView (SmartRefreshLayout 2.0.5 checks for it): the
 * AndroidX interface.
 */
public interface ScrollingView extends androidx.core.view.ScrollingView {
}
