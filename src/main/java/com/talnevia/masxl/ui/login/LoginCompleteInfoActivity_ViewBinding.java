/*
 * Connects LoginCompleteInfoActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields, and routes clicks on the man, woman and submit views to the
 * activity's onClick; unbind reverses this. This class keeps its own references to the clickable
 * views so their listeners can still be removed after the activity's fields are cleared.
 */
package com.talnevia.masxl.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class LoginCompleteInfoActivity_ViewBinding implements Unbinder {
  private LoginCompleteInfoActivity target;

  private View tvManView;

  private View tvWomanView;

  private View tvSubmitView;

  @UiThread
  public LoginCompleteInfoActivity_ViewBinding(LoginCompleteInfoActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCompleteInfoActivity_ViewBinding(final LoginCompleteInfoActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is absent from the layout, and the quoted text names the field
    // or method in that error.
    target.edNick = Utils.findRequiredViewAsType(source, R.id.ed_nick, "field 'edNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onClick'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    tvManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tvWoman' and method 'onClick'");
    target.tvWoman = Utils.castView(view, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    tvWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view has no activity field, only a click binding, so tvSubmitView is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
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
    LoginCompleteInfoActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edNick = null;
    target.tvMan = null;
    target.tvWoman = null;

    tvManView.setOnClickListener(null);
    tvManView = null;
    tvWomanView.setOnClickListener(null);
    tvWomanView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
