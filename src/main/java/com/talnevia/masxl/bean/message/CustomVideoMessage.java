/*
 * Shows a video message as an image bubble of its cover.
 */
package com.talnevia.masxl.bean.message;

import android.content.Context;

import com.talnevia.masxl.ui.message.adapter.ChatAdapter;

/**
 * 视频消息：显示封面
 */
public class CustomVideoMessage extends Message {

    public CustomVideoMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // Only the cover is loaded here; the video URL is not used in this row.
        showBubble(holder, context, image(context, ((CustomVideoMessageContent) message.getContent()).getCover_url()));
    }
}
