/*
 * Response for the chat header: the other user's conversation profile, the blocking flag and the
 * profile card.
 */
package com.talnevia.masxl.bean.message;

import com.talnevia.masxl.bean.db.ConversationBean;

/**
 * 聊天对方的资料（CHAT_USER_INFO）：会话资料、是否已拉黑、名片
 */
public class ChatBean {
    private ConversationBean user_info;
    /**
     * An int flag, not a boolean; any non-zero test is left to callers.
     */
    private int is_blocking;
    private ChatCardBean card;

    public ConversationBean getUser_info() {
        return user_info;
    }

    public int getIs_blocking() {
        return is_blocking;
    }

    public ChatCardBean getCard() {
        return card;
    }
}
