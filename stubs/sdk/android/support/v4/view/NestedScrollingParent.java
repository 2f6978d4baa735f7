package android.support.v4.view;

/**
 * Stand-in for the support library's NestedScrollingParent (SmartRefreshLayout 2.0.5 is built
 * against the support library, which AndroidX replaces here): the AndroidX interface.
 */
public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
