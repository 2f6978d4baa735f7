/*
 * Connects the feed's header holder to its banner view. The constructor looks the banner up by id
 * in the row's root view and stores it in the holder. unbind() nulls both the banner and the
 * stored holder, and throws if it is called a second time.
 */
package com.talnevia.masxl.ui.dynamic.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;
import com.to.aboomy.pager2banner.Banner;

public class NewDynamicItemAdapter$TopItemHolder_ViewBinding implements Unbinder {
  private NewDynamicItemAdapter.TopItemHolder target;

  @UiThread
  public NewDynamicItemAdapter$TopItemHolder_ViewBinding(NewDynamicItemAdapter.TopItemHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDynamicItemAdapter.TopItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
