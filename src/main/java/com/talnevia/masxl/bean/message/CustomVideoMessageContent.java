/*
 * IM content type "app:video", counted as unread, that holds the video URL, cover URL and
 * duration.
 */
package com.talnevia.masxl.bean.message;

import io.rong.imlib.MessageTag;

/**
 * 视频消息
 */
@MessageTag(value = "app:video", flag = MessageTag.ISCOUNTED)
public class CustomVideoMessageContent extends BaseMessageContent {
    /**
     * Only the cover URL has a getter; the other fields travel in the JSON body.
     */
    private String video_url;
    private String cover_url;
    private int duration;

    public CustomVideoMessageContent() {
    }

    public CustomVideoMessageContent(byte[] data) {
        super(data);
    }

    public String getCover_url() {
        return cover_url;
    }
}
