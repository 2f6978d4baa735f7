/*
 * Rong IM content tagged "app:identify" holding one text; ISPERSISTED stores it without counting
 * it unread.
 */
package com.talnevia.masxl.bean.message;

import io.rong.imlib.MessageTag;

/**
 * 实名认证提示
 */
@MessageTag(value = "app:identify", flag = MessageTag.ISPERSISTED)
public class SystemIdentifyBean extends BaseMessageContent {
    private String content;

    public SystemIdentifyBean() {
    }

    public SystemIdentifyBean(byte[] data) {
        super(data);
    }

    public String getContent() {
        return content;
    }
}
