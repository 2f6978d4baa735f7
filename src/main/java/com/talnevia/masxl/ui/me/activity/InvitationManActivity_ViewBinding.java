/*
 * Looks up the back icon, code input and bind text views of InvitationManActivity by id and stores
 * them in its fields, and unbind nulls those fields again. It attaches no listeners.
 */
package com.talnevia.masxl.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class InvitationManActivity_ViewBinding implements Unbinder {
  private InvitationManActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the required lookups fail.
   */
  @UiThread
  public InvitationManActivity_ViewBinding(InvitationManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationManActivity_ViewBinding(InvitationManActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
  }

  /**
   * Clears the stored target first, so a second call throws instead of nulling the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvitationManActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_code = null;
    target.tv_bind = null;
  }
}
