/*
 * Holds the RoundLinearLayout root of the dialog_accost layout and four child views, an ImageView
 * and three TextViews. The inflate overloads inflate the layout without attaching, add it to the
 * parent when asked, and hand it to bind. bind looks up iv_gift, tv_cancel, tv_cost and tv_sure in
 * that order and throws naming the first one absent.
 */
package com.talnevia.masxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnevia.masxl.R;
import com.talnevia.masxl.view.RoundLinearLayout;

public final class DialogAccostBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvSure;

  /**
   * Reached only from bind after all four lookups succeed, so no argument is null.
   */
  private DialogAccostBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull TextView tvCancel, @NonNull TextView tvCost, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvCancel = tvCancel;
    this.tvCost = tvCost;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root rather than parent; with
    // attachToParent true and parent null, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_accost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccostBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout or this cast throws ClassCastException, even though
      // every lookup succeeded.
      return new DialogAccostBinding((RoundLinearLayout) rootView, ivGift, tvCancel, tvCost,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
