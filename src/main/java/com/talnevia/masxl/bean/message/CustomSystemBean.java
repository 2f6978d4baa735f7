/*
 * IM content type "app:system", stored but not counted, that carries a line of plain text.
 */
package com.talnevia.masxl.bean.message;

import io.rong.imlib.MessageTag;

/**
 * 系统提示消息
 */
@MessageTag(value = "app:system", flag = MessageTag.ISPERSISTED)
public class CustomSystemBean extends BaseMessageContent {
    private String content;

    public CustomSystemBean() {
    }

    public CustomSystemBean(byte[] data) {
        super(data);
    }

    public String getContent() {
        return content;
    }
}
