/*
 * IM content type "app:video_hint", stored but not counted, posted after a video call with a text
 * and a duration.
 */
package com.talnevia.masxl.bean.message;

import io.rong.imlib.MessageTag;

/**
 * 视频通话结束后的提示
 */
@MessageTag(value = "app:video_hint", flag = MessageTag.ISPERSISTED)
public class CustomVideoHintBean extends BaseMessageContent {
    private String content;
    /**
     * In seconds, formatted by callText as mm:ss.
     */
    private int duration;

    public CustomVideoHintBean() {
    }

    public CustomVideoHintBean(String content, int duration) {
        this.content = content;
        this.duration = duration;
    }

    public CustomVideoHintBean(byte[] data) {
        super(data);
    }

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }
}
