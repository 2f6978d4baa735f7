/*
 * IM content type "app:tell_hint", stored but not counted, posted after a voice call with a text
 * and a duration.
 */
package com.talnevia.masxl.bean.message;

import io.rong.imlib.MessageTag;

/**
 * 语音通话结束后的提示
 */
@MessageTag(value = "app:tell_hint", flag = MessageTag.ISPERSISTED)
public class CustomTellHintBean extends BaseMessageContent {
    private String content;
    /**
     * In seconds, since callText splits it by 60 into minutes and seconds.
     */
    private int duration;

    public CustomTellHintBean() {
    }

    public CustomTellHintBean(String content, int duration) {
        this.content = content;
        this.duration = duration;
    }

    public CustomTellHintBean(byte[] data) {
        super(data);
    }

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }
}
