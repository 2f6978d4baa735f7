package android.support.v4.view.animation;

/**
 * Stand-in for the support library's FastOutSlowInInterpolator (used by SmartRefreshLayout's
 * MaterialHeader 2.0.5): the AndroidX interpolator.
 */
public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
