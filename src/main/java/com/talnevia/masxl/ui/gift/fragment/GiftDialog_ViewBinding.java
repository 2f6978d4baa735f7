/*
 * Connects a GiftDialog's title, gift list and coin views to their layout ids, and routes taps on
 * the send button to the dialog's onClick. The one-argument constructor looks the views up in the
 * dialog window's decor view. unbind undoes every binding and may run only once; after it, the
 * dialog's view fields are null.
 */
package com.talnevia.masxl.ui.gift.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  /**
   * Kept so that unbind can detach the click listener from the send view.
   */
  private View tvSendView;

  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call of the dialog's
    // onClick.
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
    GiftDialog target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvGift = null;
    target.tvCoin = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
