/*
 * Looks up UserDynamicActivity's title, refresh layout, list and empty hint by id and routes the
 * back view's taps to its onClick. unbind later nulls those fields and removes the listener. Every
 * view must exist in the layout, or the lookup throws.
 */
package com.talnevia.masxl.ui.dynamic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class UserDynamicActivity_ViewBinding implements Unbinder {
  private UserDynamicActivity target;

  private View backView;

  @UiThread
  public UserDynamicActivity_ViewBinding(UserDynamicActivity target) {
    // With no root given, views are searched under the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDynamicActivity_ViewBinding(final UserDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    // The back view is bound only for clicks, with no field on the activity, so its reference is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing wrapper drops a second tap that comes before its posted re-enable, so a
    // double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDynamicActivity target = this.target;
    // A second unbind throws; clearing target immediately afterwards is what arms this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.tvNull = null;

    // The listener is removed through the kept reference, because the activity holds no field for
    // this view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
