/*
 * Shows an animated gift message as a text bubble with the gift's name.
 */
package com.talnevia.masxl.bean.message;

import android.content.Context;

import com.talnevia.masxl.ui.message.adapter.ChatAdapter;

/**
 * 带动画的礼物消息
 */
public class CustomSVGAMessage extends Message {

    public CustomSVGAMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // Only the name is shown, prefixed with "[礼物] "; the animation is not played in this row.
        showBubble(holder, context, text(context, "[礼物] " + ((SvgaMessage) message.getContent()).getGift_name()));
    }
}
