/*
 * Chat-list row for an "app:heart" message: shows its text as a centred line with no tap action.
 */
package com.talnevia.masxl.bean.message;

import android.content.Context;

import com.talnevia.masxl.ui.message.adapter.ChatAdapter;

/**
 * 亲密度变化提示
 */
public class SystemHeartMessage extends Message {

    public SystemHeartMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // The cast needs the Rong message content to be a SystemHeartBean; any other content
        // throws ClassCastException.
        showCenter(holder, ((SystemHeartBean) message.getContent()).getContent(), false);
    }
}
