/*
 * Connects MainActivity to its two tab views. Both views are stored in the activity's fields, and
 * their clicks go to onClick, which picks the tab by id. unbind clears the fields, removes the
 * listeners through references kept here, and throws if called again.
 */
package com.talnevia.masxl.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnevia.masxl.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvTabMainView;

  private View tvTabMeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the search root, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails for a missing id, and castView fails when the view is not a TextView; each
    // error names the field with the quoted text.
    view = Utils.findRequiredView(source, R.id.tv_tab_main, "field 'tvTabMain' and method 'onClick'");
    target.tvTabMain = Utils.castView(view, R.id.tv_tab_main, "field 'tvTabMain'", TextView.class);
    tvTabMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_me, "field 'tvTabMe' and method 'onClick'");
    target.tvTabMe = Utils.castView(view, R.id.tv_tab_me, "field 'tvTabMe'", TextView.class);
    tvTabMeView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabMain = null;
    target.tvTabMe = null;

    tvTabMainView.setOnClickListener(null);
    tvTabMainView = null;
    tvTabMeView.setOnClickListener(null);
    tvTabMeView = null;
  }
}
