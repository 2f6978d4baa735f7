/*
 * Rong IM message content tagged "app:official" with title, text and link; ISCOUNTED stores it and
 * counts it as unread.
 */
package com.talnevia.masxl.bean.message;

import io.rong.imlib.MessageTag;

/**
 * 官方消息
 */
@MessageTag(value = "app:official", flag = MessageTag.ISCOUNTED)
public class OfficialMessageBean extends BaseMessageContent {
    private String title;
    private String content;
    private String link;

    public OfficialMessageBean() {
    }

    /**
     * Passes the received bytes to BaseMessageContent.
     */
    public OfficialMessageBean(byte[] data) {
        super(data);
    }
}
