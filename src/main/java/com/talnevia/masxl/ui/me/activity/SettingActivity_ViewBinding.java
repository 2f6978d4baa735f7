/*
 * Connects SettingActivity to its layout: it looks up each required view by id and stores it in
 * the matching activity field. Two views, mTvPrivate and mLlSystem, also get click listeners that
 * forward to the activity's onViewClick. Both the forwarding listener and the handler apply their
 * own repeat-click filtering. unbind() reverses all of this, clearing every field and detaching
 * both listeners, and may run only once.
 */
package com.talnevia.masxl.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class SettingActivity_ViewBinding implements Unbinder {

  private SettingActivity target;

  private View tvPrivateView;
  private View llSystemView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent from the layout or the
    // view has another type, so the fields are non-null after construction.
    target.tv_logout=Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    target.tv_cache_title=Utils.findRequiredViewAsType(source, R.id.tv_cache_title, "field 'tv_cache_title'", TextView.class);
    target.tv_cache=Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_versions=Utils.findRequiredViewAsType(source, R.id.tv_versions, "field 'tv_versions'", TextView.class);
    target.tv_sys_setting=Utils.findRequiredViewAsType(source, R.id.tv_sys_setting, "field 'tv_sys_setting'", TextView.class);
    target.tv_black=Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tv_black'", TextView.class);
    target.tv_yinsi=Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    target.tv_xieyi=Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    target.tv_zhuxiao=Utils.findRequiredViewAsType(source, R.id.tv_zhuxiao, "field 'tv_zhuxiao'", TextView.class);
    target.iv_back=Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_versions_title=Utils.findRequiredViewAsType(source, R.id.tv_versions_title, "field 'tv_versions_title'", TextView.class);
    target.llInvitation=Utils.findRequiredViewAsType(source, R.id.ll_invitation, "field 'llInvitation'", LinearLayout.class);
    target.tvInvitationInfo=Utils.findRequiredViewAsType(source, R.id.tv_invitation_id, "field 'tvInvitationInfo'", TextView.class);
    target.rlBindAccount=Utils.findRequiredViewAsType(source, R.id.rl_bind_account, "field 'rlBindAccount'", RelativeLayout.class);
    target.rvBind=Utils.findRequiredViewAsType(source, R.id.rv_bind_account, "field 'rvBind'", RecyclerView.class);

    // The two clickable views are also kept in this class's own fields, so unbind can remove their
    // listeners after the activity fields are cleared.
    view = Utils.findRequiredView(source, R.id.mTvPrivate, "field 'mTvPrivate' and method 'onViewClick'");
    target.mTvPrivate = Utils.castView(view, R.id.mTvPrivate, "field 'mTvPrivate'", TextView.class);
    tvPrivateView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.mLlSystem, "field 'mLlSystem' and method 'onViewClick'");
    target.mLlSystem = Utils.castView(view, R.id.mLlSystem, "field 'mLlSystem'", LinearLayout.class);
    llSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    target.iv_ml_on = Utils.findRequiredViewAsType(source, R.id.iv_ml_on, "field 'iv_ml_on'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_logout=null;
    target.tv_cache_title=null;
    target.tv_cache=null;
    target.tv_versions=null;
    target.tv_sys_setting=null;
    target.tv_black=null;
    target.tv_yinsi=null;
    target.tv_xieyi=null;
    target.tv_zhuxiao=null;
    target.iv_back=null;
    target.tv_versions_title=null;
    target.llInvitation=null;
    target.tvInvitationInfo=null;
    target.rlBindAccount=null;
    target.rvBind=null;
    target.mTvPrivate = null;
    target.mLlSystem = null;
    target.iv_ml_on=null;

    // Removing the listeners drops their reference to the activity, which each anonymous listener
    // holds through target.
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
    llSystemView.setOnClickListener(null);
    llSystemView = null;
  }
}
