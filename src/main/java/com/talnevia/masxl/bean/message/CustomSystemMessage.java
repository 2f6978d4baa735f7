/*
 * Draws centered system lines, which come from either custom system content or a recall notice.
 */
package com.talnevia.masxl.bean.message;

import android.content.Context;

import com.talnevia.masxl.ui.message.adapter.ChatAdapter;

/**
 * 系统提示，也是撤回后的那一行
 */
public class CustomSystemMessage extends Message {

    public CustomSystemMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // Custom system content shows its own text in the system line, not in the custom row.
        if (message.getContent() instanceof CustomSystemBean) {
            showCenter(holder, ((CustomSystemBean) message.getContent()).getContent(), false);
        } else {
            // Any other content reaching this class is a recall notice, per Message.create, worded
            // by who sent it.
            showCenter(holder, isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息", false);
        }
    }
}
