/*
 * Looks up TxReMarkDialog's title and remark views by id and routes taps on cancel and OK to its
 * one onClick. unbind undoes all of this exactly once. Every view must exist under the given root,
 * or the lookup throws.
 */
package com.talnevia.masxl.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class TxReMarkDialog_ViewBinding implements Unbinder {
  private TxReMarkDialog target;

  private View tvCancelView;

  private View tvOkView;

  @UiThread
  public TxReMarkDialog_ViewBinding(TxReMarkDialog target) {
    // With no root given, the search starts at the dialog window's decor view, so the layout must
    // already be set on the dialog.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxReMarkDialog_ViewBinding(final TxReMarkDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Cancel and OK are bound only for clicks, with no field on the dialog, and both call the same
    // onClick, which compares view ids.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // The debouncing wrapper drops a second tap that arrives before its posted re-enable, so OK
    // cannot deliver the remark twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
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
    TxReMarkDialog target = this.target;
    // Calling unbind twice throws; target is cleared immediately so that this check catches the
    // second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etRemark = null;

    // Listeners are detached through the views held here, because the dialog has no fields for
    // these two buttons.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
