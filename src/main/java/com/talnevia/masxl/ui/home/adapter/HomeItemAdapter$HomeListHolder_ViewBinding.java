/*
 * Connects HomeListHolder's twelve view fields to the views of an inflated list row and clears
 * them again. The constructor looks up each field by resource id inside source, casting where the
 * field has a concrete type. The lookup fails if the layout lacks one of these ids. unbind may run
 * only once: it drops the holder reference first, then nulls every field. A second call throws.
 */
package com.talnevia.masxl.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class HomeItemAdapter$HomeListHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are already
   * cleared.
   */
  private HomeItemAdapter.HomeListHolder holder;

  @UiThread
  public HomeItemAdapter$HomeListHolder_ViewBinding(HomeItemAdapter.HomeListHolder holder,
      View source) {
    this.holder = holder;

    holder.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // vOnline is declared as a plain View, so it is looked up without a type cast.
    holder.vOnline = Utils.findRequiredView(source, R.id.view_online, "field 'vOnline'");
    holder.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    holder.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    holder.ivIsAccost = Utils.findRequiredViewAsType(source, R.id.iv_is_accost, "field 'ivIsAccost'", ImageView.class);
    holder.ivIsReal = Utils.findRequiredViewAsType(source, R.id.iv_is_real, "field 'ivIsReal'", ImageView.class);
    // Both photo and love-tag strips are bound even though the adapter shows at most one of them
    // per row.
    holder.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhoto'", RecyclerView.class);
    holder.llLoveTags = Utils.findRequiredViewAsType(source, R.id.ll_love_tags, "field 'llLoveTags'", LinearLayout.class);
    holder.rvLoveTag = Utils.findRequiredViewAsType(source, R.id.rv_love_tags, "field 'rvLoveTag'", RecyclerView.class);
    holder.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    holder.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
  }

  /**
   * Must be the first and only unbind call for this binding, and overrides have to call through to
   * it.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeItemAdapter.HomeListHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a half-finished unbind blocks a second
    // call.
    this.holder = null;

    holder.iv_head = null;
    holder.tvName = null;
    holder.vOnline = null;
    holder.tvTags = null;
    holder.tvChat = null;
    holder.ivIsAccost = null;
    holder.ivIsReal = null;
    holder.rvPhoto = null;
    holder.llLoveTags = null;
    holder.rvLoveTag = null;
    holder.tvSign = null;
    holder.ivRealName = null;
  }
}
