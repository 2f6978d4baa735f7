/*
 * Rong IM content tagged "app:heart" with a text and a value; ISPERSISTED stores it without
 * counting it unread.
 */
package com.talnevia.masxl.bean.message;

import io.rong.imlib.MessageTag;

/**
 * 亲密度变化提示
 */
@MessageTag(value = "app:heart", flag = MessageTag.ISPERSISTED)
public class SystemHeartBean extends BaseMessageContent {
    private String content;
    private int heart_value;

    public SystemHeartBean() {
    }

    public SystemHeartBean(byte[] data) {
        super(data);
    }

    /**
     * The text that SystemHeartMessage shows centred.
     */
    public String getContent() {
        return content;
    }
}
