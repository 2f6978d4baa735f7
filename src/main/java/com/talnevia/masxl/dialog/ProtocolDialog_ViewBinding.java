/*
 * Wires ProtocolDialog's views by resource id and sends taps on the cancel and agree views to the
 * dialog's single onClick. unbind later clears those fields and listeners. Both buttons share one
 * handler, so ProtocolDialog must tell them apart by view id. The views must all exist under the
 * given root, or the lookups throw.
 */
package com.talnevia.masxl.dialog;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class ProtocolDialog_ViewBinding implements Unbinder {
  private ProtocolDialog target;

  private View tvCancelView;

  private View tvAgreeView;

  @UiThread
  public ProtocolDialog_ViewBinding(ProtocolDialog target) {
    // With no root given, views are searched under the dialog window's decor view, so the dialog's
    // content has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolDialog_ViewBinding(final ProtocolDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    // The same view is both stored in tvCancel and kept locally, so its listener can still be
    // removed after unbind nulls the dialog's field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before its posted
    // re-enable runs, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolDialog target = this.target;
    // A second unbind throws instead of silently doing nothing; nulling target right after is what
    // makes that guard trip.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvPrivacy = null;
    target.tvCancel = null;
    target.tvAgree = null;
    target.mScrollView = null;

    // Listeners are removed through the view references kept here, because the dialog's own fields
    // were just set to null.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
