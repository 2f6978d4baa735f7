/*
 * Keeps direct references to the 32 child views of the chat_input layout and its LinearLayout
 * root, so callers reach each one without searching the tree again. Both inflate overloads build
 * the tree from R.layout.chat_input without attaching it, optionally add it to a parent, and pass
 * it to bind. bind looks up every id in a fixed order. It either returns a fully populated
 * instance or throws naming the first id it could not find. Once built an instance never changes:
 * all view fields are final and set only through the private constructor, which bind calls.
 */
package com.talnevia.masxl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talnevia.masxl.R;
import com.talnevia.masxl.view.CircleButtonView;
import com.talnevia.masxl.view.KeyboardLayout;
import com.talnevia.masxl.view.LineWaveVoiceView;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Implementing ViewBinding lets code that handles bindings generically get the root view through
 * getRoot without knowing this layout.
 */
public final class ChatInputBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnAdd;

  @NonNull
  public final ConstraintLayout btnCallVideo;

  @NonNull
  public final ConstraintLayout btnCallVoice;

  @NonNull
  public final ImageButton btnEmoticon;

  @NonNull
  public final ConstraintLayout btnGifts;

  @NonNull
  public final ConstraintLayout btnImage;

  @NonNull
  public final ImageButton btnKeyboard2;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final FrameLayout btnTopic;

  @NonNull
  public final ConstraintLayout btnVideo;

  @NonNull
  public final CircleButtonView cbv;

  @NonNull
  public final LinearLayout emoticonPanel;

  @NonNull
  public final LinearLayout gifsPanel;

  /**
   * Typed as the emoji library's EmojiEditText, so a plain EditText under the input id would fail
   * the type check in bind.
   */
  @NonNull
  public final EmojiEditText input;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCallSoundLock;

  @NonNull
  public final ImageView ivCallVideoLock;

  @NonNull
  public final ImageView ivDelBig;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSendImageLock;

  @NonNull
  public final ImageView ivSendVideoLock;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final KeyboardLayout keyboardLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llVoicePanel;

  @NonNull
  public final LineWaveVoiceView lvv;

  @NonNull
  public final LinearLayout textPanel;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTimeBottom;

  @NonNull
  public final ViewPager vpEmoji;

  /**
   * Only bind reaches this constructor; it stores the references as given and checks nothing,
   * relying on bind to have rejected every null first.
   */
  private ChatInputBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnAdd,
      @NonNull ConstraintLayout btnCallVideo, @NonNull ConstraintLayout btnCallVoice,
      @NonNull ImageButton btnEmoticon, @NonNull ConstraintLayout btnGifts,
      @NonNull ConstraintLayout btnImage, @NonNull ImageButton btnKeyboard2,
      @NonNull TextView btnSend, @NonNull FrameLayout btnTopic, @NonNull ConstraintLayout btnVideo,
      @NonNull CircleButtonView cbv, @NonNull LinearLayout emoticonPanel,
      @NonNull LinearLayout gifsPanel, @NonNull EmojiEditText input, @NonNull ImageView ivAdd,
      @NonNull ImageView ivCallSoundLock, @NonNull ImageView ivCallVideoLock,
      @NonNull ImageView ivDelBig, @NonNull ImageView ivPhoto, @NonNull ImageView ivSendImageLock,
      @NonNull ImageView ivSendVideoLock, @NonNull ImageView ivSub, @NonNull ImageView ivVoice,
      @NonNull KeyboardLayout keyboardLayout, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llVoicePanel,
      @NonNull LineWaveVoiceView lvv, @NonNull LinearLayout textPanel, @NonNull TextView tvTest,
      @NonNull TextView tvTimeBottom, @NonNull ViewPager vpEmoji) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCallVideo = btnCallVideo;
    this.btnCallVoice = btnCallVoice;
    this.btnEmoticon = btnEmoticon;
    this.btnGifts = btnGifts;
    this.btnImage = btnImage;
    this.btnKeyboard2 = btnKeyboard2;
    this.btnSend = btnSend;
    this.btnTopic = btnTopic;
    this.btnVideo = btnVideo;
    this.cbv = cbv;
    this.emoticonPanel = emoticonPanel;
    this.gifsPanel = gifsPanel;
    this.input = input;
    this.ivAdd = ivAdd;
    this.ivCallSoundLock = ivCallSoundLock;
    this.ivCallVideoLock = ivCallVideoLock;
    this.ivDelBig = ivDelBig;
    this.ivPhoto = ivPhoto;
    this.ivSendImageLock = ivSendImageLock;
    this.ivSendVideoLock = ivSendVideoLock;
    this.ivSub = ivSub;
    this.ivVoice = ivVoice;
    this.keyboardLayout = keyboardLayout;
    this.llBottom = llBottom;
    this.llMore = llMore;
    this.llVoicePanel = llVoicePanel;
    this.lvv = lvv;
    this.textPanel = textPanel;
    this.tvTest = tvTest;
    this.tvTimeBottom = tvTimeBottom;
    this.vpEmoji = vpEmoji;
  }

  /**
   * Returns the same LinearLayout on every call; the narrower return type lets callers use
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater derive layout params from
    // the parent while still returning the layout's own root, which bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.chat_input, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it; with null
    // this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all 32 ids, since findViewById searches the view and
   * its descendants; the root itself must be a LinearLayout, or the cast at the end throws
   * ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and landing on the
    // error code after it; id then still holds the id that failed.
    missingId: {
      // The order of these lookups decides what is reported: with both btn_add and vp_emoji
      // absent, the message names btn_add and vp_emoji is never checked.
      id = R.id.btn_add;
      FrameLayout btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_call_video;
      ConstraintLayout btnCallVideo = rootView.findViewById(id);
      if (btnCallVideo == null) {
        break missingId;
      }

      id = R.id.btn_call_voice;
      ConstraintLayout btnCallVoice = rootView.findViewById(id);
      if (btnCallVoice == null) {
        break missingId;
      }

      // btnEmoticon, emoticonPanel and gifsPanel are camelCase ids while most here are snake_case;
      // the R constant follows the id exactly as spelled in the layout.
      id = R.id.btnEmoticon;
      ImageButton btnEmoticon = rootView.findViewById(id);
      if (btnEmoticon == null) {
        break missingId;
      }

      id = R.id.btn_gifts;
      ConstraintLayout btnGifts = rootView.findViewById(id);
      if (btnGifts == null) {
        break missingId;
      }

      id = R.id.btn_image;
      ConstraintLayout btnImage = rootView.findViewById(id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btn_keyboard2;
      ImageButton btnKeyboard2 = rootView.findViewById(id);
      if (btnKeyboard2 == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_topic;
      FrameLayout btnTopic = rootView.findViewById(id);
      if (btnTopic == null) {
        break missingId;
      }

      id = R.id.btn_video;
      ConstraintLayout btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.cbv;
      CircleButtonView cbv = rootView.findViewById(id);
      if (cbv == null) {
        break missingId;
      }

      id = R.id.emoticonPanel;
      LinearLayout emoticonPanel = rootView.findViewById(id);
      if (emoticonPanel == null) {
        break missingId;
      }

      id = R.id.gifsPanel;
      LinearLayout gifsPanel = rootView.findViewById(id);
      if (gifsPanel == null) {
        break missingId;
      }

      id = R.id.input;
      EmojiEditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_call_sound_lock;
      ImageView ivCallSoundLock = rootView.findViewById(id);
      if (ivCallSoundLock == null) {
        break missingId;
      }

      id = R.id.iv_call_video_lock;
      ImageView ivCallVideoLock = rootView.findViewById(id);
      if (ivCallVideoLock == null) {
        break missingId;
      }

      id = R.id.iv_del_big;
      ImageView ivDelBig = rootView.findViewById(id);
      if (ivDelBig == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_send_image_lock;
      ImageView ivSendImageLock = rootView.findViewById(id);
      if (ivSendImageLock == null) {
        break missingId;
      }

      id = R.id.iv_send_video_lock;
      ImageView ivSendVideoLock = rootView.findViewById(id);
      if (ivSendVideoLock == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = rootView.findViewById(id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      // findViewById returns its result typed to the variable, so a view under keyboard_layout
      // that is not a KeyboardLayout throws ClassCastException here instead of breaking to the
      // error path.
      id = R.id.keyboard_layout;
      KeyboardLayout keyboardLayout = rootView.findViewById(id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_voice_panel;
      LinearLayout llVoicePanel = rootView.findViewById(id);
      if (llVoicePanel == null) {
        break missingId;
      }

      id = R.id.lvv;
      LineWaveVoiceView lvv = rootView.findViewById(id);
      if (lvv == null) {
        break missingId;
      }

      id = R.id.text_panel;
      LinearLayout textPanel = rootView.findViewById(id);
      if (textPanel == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_time_bottom;
      TextView tvTimeBottom = rootView.findViewById(id);
      if (tvTimeBottom == null) {
        break missingId;
      }

      id = R.id.vp_emoji;
      ViewPager vpEmoji = rootView.findViewById(id);
      if (vpEmoji == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned a view, so the new instance has no null fields.
      return new ChatInputBinding((LinearLayout) rootView, btnAdd, btnCallVideo, btnCallVoice,
          btnEmoticon, btnGifts, btnImage, btnKeyboard2, btnSend, btnTopic, btnVideo, cbv,
          emoticonPanel, gifsPanel, input, ivAdd, ivCallSoundLock, ivCallVideoLock, ivDelBig,
          ivPhoto, ivSendImageLock, ivSendVideoLock, ivSub, ivVoice, keyboardLayout, llBottom,
          llMore, llVoicePanel, lvv, textPanel, tvTest, tvTimeBottom, vpEmoji);
    }
    // The int id is turned back into its full name, e.g. "com.talnevia.masxl:id/btn_add", so the
    // message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whichever id failed, so only the message tells callers which
    // view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
