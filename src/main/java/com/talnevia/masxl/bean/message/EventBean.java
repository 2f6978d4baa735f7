/*
 * An immutable event with a tag naming the event and an optional string value.
 */
package com.talnevia.masxl.bean.message;

/**
 * EventBus 事件：tag 说明是什么事，value 带着内容
 */
public class EventBean {
    private final String tag;
    private final String value;

    /**
     * A tag-only event, whose value is null.
     */
    public EventBean(String tag) {
        this(tag, null);
    }

    public EventBean(String tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }
}
