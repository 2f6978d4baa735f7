/*
 * Shows an image message as an image bubble loaded from its URL.
 */
package com.talnevia.masxl.bean.message;

import android.content.Context;

import com.talnevia.masxl.ui.message.adapter.ChatAdapter;

/**
 * 图片消息
 */
public class CustomImageMessage extends Message {

    public CustomImageMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // The image view from Message.image is a fixed square, so the sizes in the message are not
        // used.
        showBubble(holder, context, image(context, ((CustomImageBean) message.getContent()).getImage_url()));
    }
}
