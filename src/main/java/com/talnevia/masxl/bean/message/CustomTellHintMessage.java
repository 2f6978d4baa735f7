/*
 * Shows the voice-call summary as a text bubble.
 */
package com.talnevia.masxl.bean.message;

import android.content.Context;

import com.talnevia.masxl.ui.message.adapter.ChatAdapter;

/**
 * 语音通话的提示
 */
public class CustomTellHintMessage extends Message {

    public CustomTellHintMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        CustomTellHintBean hint = (CustomTellHintBean) message.getContent();
        // callText adds mm:ss only when the duration is positive.
        showBubble(holder, context, text(context, callText(hint.getContent(), hint.getDuration())));
    }
}
