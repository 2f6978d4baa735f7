/*
 * IM content type "app:image", counted as unread, that carries an image URL and its size.
 */
package com.talnevia.masxl.bean.message;

import io.rong.imlib.MessageTag;

/**
 * 图片消息
 */
@MessageTag(value = "app:image", flag = MessageTag.ISCOUNTED)
public class CustomImageBean extends BaseMessageContent {
    private String image_url;
    /**
     * Width and height only travel in the JSON; nothing here reads them.
     */
    private int width;
    private int height;

    public CustomImageBean() {
    }

    public CustomImageBean(byte[] data) {
        super(data);
    }

    /**
     * Sending side: only the URL is set, so width and height are encoded as 0.
     */
    public CustomImageBean(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_url() {
        return image_url;
    }
}
