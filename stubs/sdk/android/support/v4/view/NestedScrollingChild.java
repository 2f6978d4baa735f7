package android.support.v4.view;

/**
 * Stand-in for the support library's NestedScrollingChild (SmartRefreshLayout 2.0.5 checks for
 * it): the AndroidX interface.
 */
public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
