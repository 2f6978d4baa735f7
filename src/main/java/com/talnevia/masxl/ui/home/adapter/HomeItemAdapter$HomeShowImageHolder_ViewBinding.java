/*
 * Connects HomeShowImageHolder's seven view fields to the views of an inflated big-image card and
 * clears them on unbind. Each field is looked up by id in source with a type check, and the lookup
 * fails if the layout lacks one of the ids. unbind can run once; a second call throws because the
 * holder reference is already null.
 */
package com.talnevia.masxl.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class HomeItemAdapter$HomeShowImageHolder_ViewBinding implements Unbinder {
  private HomeItemAdapter.HomeShowImageHolder holder;

  @UiThread
  public HomeItemAdapter$HomeShowImageHolder_ViewBinding(HomeItemAdapter.HomeShowImageHolder holder,
      View source) {
    this.holder = holder;

    holder.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Unlike the list row, the online marker here is the ll_online LinearLayout, not a view_online
    // View.
    holder.vOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'vOnline'", LinearLayout.class);
    holder.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    holder.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    holder.ivHigh = Utils.findRequiredViewAsType(source, R.id.iv_high, "field 'ivHigh'", ImageView.class);
    holder.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemAdapter.HomeShowImageHolder holder = this.holder;
    // A cleared holder reference means unbind has already run.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.iv_head = null;
    holder.tvName = null;
    holder.vOnline = null;
    holder.tvTags = null;
    holder.ivChat = null;
    holder.ivHigh = null;
    holder.tvDistance = null;
  }
}
