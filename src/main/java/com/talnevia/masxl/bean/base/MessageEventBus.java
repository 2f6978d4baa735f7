/*
 * Pairs a tag with a message, both fixed by the constructor; only the tag is exposed.
 */
package com.talnevia.masxl.bean.base;

/**
 * EventBus 消息：tag 和内容
 */
public class MessageEventBus {
    private final String tag;
    private final String message;

    public MessageEventBus(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }
}
