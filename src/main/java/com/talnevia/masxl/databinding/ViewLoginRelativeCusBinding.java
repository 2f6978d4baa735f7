/*
 * Binds the login contact layout: it inflates the layout or takes an already-inflated root, finds
 * its three TextViews by ID, and keeps them with the ConstraintLayout root in final fields. Both
 * inflate overloads end in bind, which is the only place an instance is built, so a layout lacking
 * any of the three views throws a NullPointerException naming that view's resource instead of
 * returning a half-filled binding.
 */
package com.talnevia.masxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talnevia.masxl.R;

public final class ViewLoginRelativeCusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOtherPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWeixin;

  private ViewLoginRelativeCusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOtherPhone, @NonNull TextView tvQq, @NonNull TextView tvWeixin) {
    this.rootView = rootView;
    this.tvOtherPhone = tvOtherPhone;
    this.tvQq = tvQq;
    this.tvWeixin = tvWeixin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginRelativeCusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginRelativeCusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the inflated view itself rather than the
    // parent, and the parent only supplies layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.view_login_relative_cus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginRelativeCusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before it can break out, so the code after the block reports
    // the first view that was not found.
    missingId: {
      id = R.id.tv_other_phone;
      TextView tvOtherPhone = rootView.findViewById(id);
      if (tvOtherPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = rootView.findViewById(id);
      if (tvWeixin == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ViewLoginRelativeCusBinding((ConstraintLayout) rootView, tvOtherPhone, tvQq,
          tvWeixin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
