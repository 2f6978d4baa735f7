/*
 * Binds PayMoneyActivity's list, balance and notice views, and routes clicks on the fl_alipay and
 * fl_wechat frames, the helper text, back icon, record icon and pay-note text to its onClick. The
 * six clickable views are also held here so unbind can detach their listeners after nulling the
 * activity's five view fields.
 */
package com.talnevia.masxl.ui.me.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class PayMoneyActivity_ViewBinding implements Unbinder {
  private PayMoneyActivity target;

  /**
   * Each of the six View fields keeps a clicked view only so its listener can be removed in
   * unbind; some, like this one, are also stored in a target field.
   */
  private View flAlipayView;

  private View flWechatView;

  private View tvHelperView;

  private View backView;

  private View ivRecordView;

  private View tvPayNoteView;

  /**
   * Searches from the window's decor view, so it must run after the activity's layout is set.
   */
  @UiThread
  public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
    this.target = target;

    View view;
    // The balance field is filled from the view with id tv_money_value, not from an id named after
    // the field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'tvUserAccount'", TextView.class);
    target.tvNotifyText = Utils.findRequiredViewAsType(source, R.id.tv_notify_text, "field 'tvNotifyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_alipay, "field 'flAlipay' and method 'onClick'");
    target.flAlipay = Utils.castView(view, R.id.fl_alipay, "field 'flAlipay'", FrameLayout.class);
    flAlipayView = view;
    // Each listener here is ButterKnife's debouncing listener and forwards the clicked view, so
    // one onClick serves all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_wechat, "field 'flWechat' and method 'onClick'");
    target.flWechat = Utils.castView(view, R.id.fl_wechat, "field 'flWechat'", FrameLayout.class);
    flWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound only for their click and get no target field.
    view = Utils.findRequiredView(source, R.id.tv_helper, "method 'onClick'");
    tvHelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "method 'onClick'");
    ivRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_note, "method 'onClick'");
    tvPayNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls target first, so a repeated call fails with IllegalStateException instead of touching
   * views that were already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvUserAccount = null;
    target.tvNotifyText = null;
    target.flAlipay = null;
    target.flWechat = null;

    // Removing each listener drops the anonymous callback that holds the activity; then the view
    // reference is released.
    flAlipayView.setOnClickListener(null);
    flAlipayView = null;
    flWechatView.setOnClickListener(null);
    flWechatView = null;
    tvHelperView.setOnClickListener(null);
    tvHelperView = null;
    backView.setOnClickListener(null);
    backView = null;
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    tvPayNoteView.setOnClickListener(null);
    tvPayNoteView = null;
  }
}
