/*
 * Connects LoginPhoneActivity to its layout. It fills the tvTopNote, edPhone, ivDel,
 * keyboard_layout and tvSendCode fields from the given root and sends clicks on the delete,
 * send-code and back views to the activity's onClick. unbind sets those fields to null and
 * detaches the three listeners through references kept here; it can run only once.
 */
package com.talnevia.masxl.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;
import com.talnevia.masxl.view.KeyboardLayout;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  private View backView;

  private View ivDelView;

  private View tvSendCodeView;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when its id is absent or the view is not of the requested type, and the
    // quoted text names the field in that error.
    target.tvTopNote = Utils.findRequiredViewAsType(source, R.id.tv_top_note, "field 'tvTopNote'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.keyboard_layout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboard_layout'", KeyboardLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is bound for clicks only, so the activity holds no field for it and backView
    // is its only reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    LoginPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopNote = null;
    target.edPhone = null;
    target.ivDel = null;
    target.keyboard_layout = null;
    target.tvSendCode = null;

    // Listeners are removed through the stored view references, because the activity's fields were
    // set to null just above.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
