/*
 * Butter Knife binding for PayDialog: it looks up the list, the balance text, the notice text and
 * the two channel frames by id and stores them in the dialog's fields. Clicks on the WeChat,
 * Alipay and close views are sent to PayDialog.onClick through debouncing listeners. unbind
 * reverses all of this, and the binding must exist before any of those fields is read.
 */
package com.talnevia.masxl.dialog;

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

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View viewDel;

  private View viewWechat;

  private View viewAlipay;

  @UiThread
  public PayDialog_ViewBinding(PayDialog target) {
    // The one-argument form searches the dialog window's decor view, so the window's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_pay_value = Utils.findRequiredViewAsType(source, R.id.tv_pay_value, "field 'tv_pay_value'", TextView.class);
    target.tvNotifyText = Utils.findRequiredViewAsType(source, R.id.tv_notify_text, "field 'tvNotifyText'", TextView.class);
    // Required lookups throw when the id is absent from the layout, so removing one of these views
    // from dialog_pay_layout breaks construction.
    view = Utils.findRequiredView(source, R.id.fl_wechat, "field 'flWechat' and method 'onClick'");
    target.flWechat = Utils.castView(view, R.id.fl_wechat, "field 'flWechat'", FrameLayout.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_alipay, "field 'flAlipay' and method 'onClick'");
    target.flAlipay = Utils.castView(view, R.id.fl_alipay, "field 'flAlipay'", FrameLayout.class);
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // A second unbind throws rather than clearing twice; afterwards the dialog's bound fields are
    // null, a state PayDialog's null check on tv_pay_value covers.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.tv_pay_value = null;
    target.tvNotifyText = null;
    target.flWechat = null;
    target.flAlipay = null;

    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
  }
}
