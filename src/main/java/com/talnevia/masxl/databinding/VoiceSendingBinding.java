/*
 * Holds direct references to the voice-sending layout's views: a RelativeLayout root, the
 * microphone ImageView and the hint TextView. The inflate overloads build the view tree and pass
 * it to bind, which finds the two children by ID in order and returns a binding only when both are
 * present.
 */
package com.talnevia.masxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnevia.masxl.R;

public final class VoiceSendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView microphone;

  @NonNull
  public final TextView tvHint;

  private VoiceSendingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView microphone,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.microphone = microphone;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards when attachToParent is true, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.voice_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSendingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.microphone;
      ImageView microphone = rootView.findViewById(id);
      if (microphone == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new VoiceSendingBinding((RelativeLayout) rootView, microphone, tvHint);
    }
    // Reached only through a break, with id still holding the failed lookup's ID; for example, if
    // microphone is found but tv_hint is not, the message names the tv_hint resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
