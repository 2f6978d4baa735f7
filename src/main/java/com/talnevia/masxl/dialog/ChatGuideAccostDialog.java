/*
 * Confirm dialog asking to send a heart before messaging; with no sure listener, both buttons only
 * dismiss.
 */
package com.talnevia.masxl.dialog;

import android.content.Context;

/**
 * 私信前要先心动对方（3000003）
 */
public class ChatGuideAccostDialog extends ConfirmDialog {

    public ChatGuideAccostDialog(Context context) {
        super(context, "先给对方心动一下吧");
        setShowHint("心动后就可以和对方私信了");
        setOkText("知道了");
    }
}
