package com.talnevia.masxl.bean.message;

/**
 * EventBus 消息，如 "refresh_message"
 */
public class EventBean {
    private final String type;

    public EventBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
