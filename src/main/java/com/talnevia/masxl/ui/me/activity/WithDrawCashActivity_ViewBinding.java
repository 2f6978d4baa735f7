/*
 * Fills WithDrawCashActivity's back icon, income text, amount list and withdraw button fields from
 * the layout by id, and unbind nulls them. The activity attaches the listeners itself, not this
 * class.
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

public class WithDrawCashActivity_ViewBinding implements Unbinder {
  private WithDrawCashActivity target;

  /**
   * Binds against the window's decor view, so it must run after the activity's layout is set.
   */
  @UiThread
  public WithDrawCashActivity_ViewBinding(WithDrawCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or if the view found has a different type.
   */
  @UiThread
  public WithDrawCashActivity_ViewBinding(WithDrawCashActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
  }

  /**
   * Clears target before the fields, so a second unbind throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WithDrawCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_income = null;
    target.rv_list = null;
    target.tv_withdraw = null;
  }
}
