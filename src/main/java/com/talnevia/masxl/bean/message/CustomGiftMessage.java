/*
 * Shows a gift message as a text bubble whose wording depends on direction.
 */
package com.talnevia.masxl.bean.message;

import android.content.Context;

import com.talnevia.masxl.ui.message.adapter.ChatAdapter;

/**
 * 送礼物的消息
 */
public class CustomGiftMessage extends Message {

    public CustomGiftMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // Safe only because Message.create picks this class for CustomGiftBean content.
        CustomGiftBean gift = (CustomGiftBean) message.getContent();
        // For example, a sent message with name Rose and count 3 reads "送出 Rose x3"; a received
        // one starts with "收到 ".
        showBubble(holder, context, text(context, (isSelf() ? "送出 " : "收到 ") + gift.getGift_name() + " x" + gift.getGift_num()));
    }
}
