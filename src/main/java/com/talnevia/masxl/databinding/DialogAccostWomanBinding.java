/*
 * Holds the ConstraintLayout root of the dialog_accost_woman layout and four children: a
 * FrameLayout, an ImageView, a RecyclerView and a plain View. The inflate overloads inflate
 * without attaching, add the root to parent when asked, and call bind. bind resolves fl_accost,
 * iv_top, rv_list and view_base in that order and throws naming the first missing id.
 */
package com.talnevia.masxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talnevia.masxl.R;

public final class DialogAccostWomanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAccost;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as plain View, so a widget of any class under view_base satisfies bind, while the other
   * fields each need a view of their declared type.
   */
  @NonNull
  public final View viewBase;

  private DialogAccostWomanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAccost, @NonNull ImageView ivTop, @NonNull RecyclerView rvList,
      @NonNull View viewBase) {
    this.rootView = rootView;
    this.flAccost = flAccost;
    this.ivTop = ivTop;
    this.rvList = rvList;
    this.viewBase = viewBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccostWomanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccostWomanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching, when requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_accost_woman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccostWomanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.fl_accost;
      FrameLayout flAccost = rootView.findViewById(id);
      if (flAccost == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.view_base;
      // With View as the target type this lookup can only fail by the id being absent, never by a
      // ClassCastException.
      View viewBase = rootView.findViewById(id);
      if (viewBase == null) {
        break missingId;
      }

      return new DialogAccostWomanBinding((ConstraintLayout) rootView, flAccost, ivTop, rvList,
          viewBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
