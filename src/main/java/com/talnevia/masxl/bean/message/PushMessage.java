/*
 * Rong IM content tagged "app:push" carrying title, text and link; flag NONE means it is neither
 * stored nor counted.
 */
package com.talnevia.masxl.bean.message;

import io.rong.imlib.MessageTag;

/**
 * 推送通知（不存入会话）
 */
@MessageTag(value = "app:push", flag = MessageTag.NONE)
public class PushMessage extends BaseMessageContent {
    private String title;
    private String content;
    private String link;

    public PushMessage() {
    }

    public PushMessage(byte[] data) {
        super(data);
    }
}
