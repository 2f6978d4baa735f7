/*
 * Chat-list row for Rong's own text content: builds a TextView from the text, attaches the
 * long-press listener and places it in a bubble.
 */
package com.talnevia.masxl.bean.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talnevia.masxl.ui.message.adapter.ChatAdapter;

/**
 * 文字消息（可带表情）
 */
public class TextMessage extends Message {
    private View.OnLongClickListener onLongClickListener;

    public TextMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    /**
     * Must be set before showMessage runs; the listener is read only there.
     */
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // The fully qualified name separates Rong's TextMessage content from this class.
        TextView view = text(context, ((io.rong.message.TextMessage) message.getContent()).getContent());
        // A listener that was never set passes null, so the view has no long-press action.
        view.setOnLongClickListener(onLongClickListener);
        showBubble(holder, context, view);
    }
}
