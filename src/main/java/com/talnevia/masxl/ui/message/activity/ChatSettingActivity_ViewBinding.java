/*
 * Connects ChatSettingActivity's views to its fields through ButterKnife, and sends taps on six
 * views to its onViewClick. Each id is looked up in the source view, and a missing id throws at
 * bind time with the description text. unbind must run only once: it clears the activity's view
 * fields and detaches every listener.
 */
package com.talnevia.masxl.ui.message.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private ChatSettingActivity target;

  /**
   * These click views are kept only so that unbind can remove their listeners.
   */
  private View mRlReMarksView;

  private View mLlFocusView;

  private View mTvBlackView;

  private View mRlHeadView;

  private View ivBackView;

  private View mTvReportView;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    // Binds against the window's decor view, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mRlReMarks, "field 'mRlReMarks' and method 'onViewClick'");
    target.mRlReMarks = Utils.castView(view, R.id.mRlReMarks, "field 'mRlReMarks'", RelativeLayout.class);
    mRlReMarksView = view;
    // DebouncingOnClickListener suppresses near-simultaneous clicks, on top of the ClickUtils
    // check inside onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These views get fields but no click handler.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.mTvNick, "field 'mTvNick'", TextView.class);
    target.mTvMark = Utils.findRequiredViewAsType(source, R.id.mTvMark, "field 'mTvMark'", TextView.class);
    target.mTvFocus = Utils.findRequiredViewAsType(source, R.id.mTvFocus, "field 'mTvFocus'", TextView.class);
    target.mTvFocused = Utils.findRequiredViewAsType(source, R.id.mTvFocused, "field 'mTvFocused'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLlFocus, "field 'mLlFocus' and method 'onViewClick'");
    target.mLlFocus = Utils.castView(view, R.id.mLlFocus, "field 'mLlFocus'", FrameLayout.class);
    mLlFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvBlack, "field 'mTvBlack' and method 'onViewClick'");
    target.mTvBlack = Utils.castView(view, R.id.mTvBlack, "field 'mTvBlack'", TextView.class);
    mTvBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // mRlHead, iv_back and mTvReport have no field in the activity; only their listener is bound.
    view = Utils.findRequiredView(source, R.id.mRlHead, "method 'onViewClick'");
    mRlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvReport, "method 'onViewClick'");
    mTvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, which the mTvBlack null checks in the
    // block callbacks handle.
    target.mRlReMarks = null;
    target.iv_img = null;
    target.mTvNick = null;
    target.mTvMark = null;
    target.mTvFocus = null;
    target.mTvFocused = null;
    target.mLlFocus = null;
    target.mTvBlack = null;

    // Detaching the listeners means the views stop holding references to the activity.
    mRlReMarksView.setOnClickListener(null);
    mRlReMarksView = null;
    mLlFocusView.setOnClickListener(null);
    mLlFocusView = null;
    mTvBlackView.setOnClickListener(null);
    mTvBlackView = null;
    mRlHeadView.setOnClickListener(null);
    mRlHeadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    mTvReportView.setOnClickListener(null);
    mTvReportView = null;
  }
}
