/*
 * Attaches MyVisitorActivity's back button, list and empty-state label by id, and detaches them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any root it is given. Each lookup throws when the id is missing or the view has another
 * type. unbind() nulls all three fields and the stored target.
 */
package com.talnevia.masxl.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class MyVisitorActivity_ViewBinding implements Unbinder {
  private MyVisitorActivity target;

  @UiThread
  public MyVisitorActivity_ViewBinding(MyVisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVisitorActivity_ViewBinding(MyVisitorActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVisitorActivity target = this.target;
    // A second unbind() fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rv_list = null;
    target.tv_null = null;
  }
}
