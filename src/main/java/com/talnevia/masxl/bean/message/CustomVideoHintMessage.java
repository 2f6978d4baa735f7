/*
 * Shows the video-call summary as a text bubble, the same way as the voice-call hint.
 */
package com.talnevia.masxl.bean.message;

import android.content.Context;

import com.talnevia.masxl.ui.message.adapter.ChatAdapter;

/**
 * 视频通话的提示
 */
public class CustomVideoHintMessage extends Message {

    public CustomVideoHintMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        CustomVideoHintBean hint = (CustomVideoHintBean) message.getContent();
        // With a duration of 0, only the text is shown.
        showBubble(holder, context, text(context, callText(hint.getContent(), hint.getDuration())));
    }
}
