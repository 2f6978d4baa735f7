/*
 * Wires the views of one feed post row to the fields of its holder, and later clears them. The
 * constructor looks up each view by id in the row's root view and stores it straight into the
 * holder's package-private fields. unbind() nulls those same fields and drops its reference to the
 * holder, so it may be called only once after construction.
 */
package com.talnevia.masxl.ui.dynamic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;
import com.talnevia.masxl.view.LineWaveVoiceView;
import com.talnevia.masxl.view.SmallGSYVideoPlayer;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

public class NewDynamicItemAdapter$DynamicItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the only link to the holder from construction until unbind(); a null value marks the
   * bindings as already cleared.
   */
  private NewDynamicItemAdapter.DynamicItemViewHolder target;

  @UiThread
  public NewDynamicItemAdapter$DynamicItemViewHolder_ViewBinding(
      NewDynamicItemAdapter.DynamicItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in its message, when the id is missing
    // from source or the view has a different type, so the row layout must contain all nineteen of
    // these views.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", ExpandableTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.lvv = Utils.findRequiredViewAsType(source, R.id.lvv, "field 'lvv'", LineWaveVoiceView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    // The id is tv_praise but the description follows the field name, so a failure message names
    // tvPrise.
    target.tvPrise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPrise'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mPlayer'", SmallGSYVideoPlayer.class);
    target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", ConstraintLayout.class);
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDynamicItemAdapter.DynamicItemViewHolder target = this.target;
    // A second call throws instead of succeeding silently, because the first call left target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields, so any later call reaches the check above.
    this.target = null;

    // After this the holder no longer keeps the row's views reachable, and any read of these
    // fields sees null.
    target.ivHead = null;
    target.tvSex = null;
    target.ivRealName = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvStatus = null;
    target.lvv = null;
    target.llVoice = null;
    target.tvVoiceTime = null;
    target.rvPhoto = null;
    target.tvPrise = null;
    target.tvComment = null;
    target.ivGift = null;
    target.tvAttention = null;
    target.mPlayer = null;
    target.tvTags = null;
    target.tvTime = null;
    target.clMain = null;
    target.iv_chat = null;
  }
}
