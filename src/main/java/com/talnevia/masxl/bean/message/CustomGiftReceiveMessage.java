/*
 * Shows gift income as a centered notice instead of a chat bubble.
 */
package com.talnevia.masxl.bean.message;

import android.content.Context;

import com.talnevia.masxl.ui.message.adapter.ChatAdapter;

/**
 * 收到礼物的收益提示
 */
public class CustomGiftReceiveMessage extends Message {

    public CustomGiftReceiveMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        CustomGiftReceiveBean gift = (CustomGiftReceiveBean) message.getContent();
        // custom=true puts the text in the rl_custom row, for example "收到 Rose x3，收益 5".
        showCenter(holder, "收到 " + gift.getGift_name() + " x" + gift.getGift_num() + "，收益 " + gift.getIncome(), true);
    }
}
