/*
 * The row for a card message draws nothing, because the card is shown elsewhere in the list.
 */
package com.talnevia.masxl.bean.message;

import android.content.Context;

import com.talnevia.masxl.ui.message.adapter.ChatAdapter;

/**
 * 名片消息：名片显示在列表顶部，这一行不画
 */
public class CustomCardMessage extends Message {

    public CustomCardMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    /**
     * Leaves the holder untouched; the adapter is relied on to hide this row.
     */
    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // ChatAdapter hides this row itself
    }
}
