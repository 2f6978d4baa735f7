/*
 * Holds the RoundLinearLayout root of the dialog_account_rule layout and its two TextViews,
 * tv_rule and tv_sure. inflate builds the tree, attaches it to parent only when asked, and passes
 * it to bind. bind checks tv_rule before tv_sure and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.talnevia.masxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnevia.masxl.R;
import com.talnevia.masxl.view.RoundLinearLayout;

public final class DialogAccountRuleBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSure;

  private DialogAccountRuleBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView tvRule,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvRule = tvRule;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root gets the parent's
    // layout params while the returned view stays the layout root; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_account_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountRuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // If tv_rule is found but tv_sure is not, the break skips this return and the message names
      // tv_sure.
      return new DialogAccountRuleBinding((RoundLinearLayout) rootView, tvRule, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
