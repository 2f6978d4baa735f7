/*
 * Rong IM gift message tagged "app:svga" with gift name, icon and animation URL; ISCOUNTED stores
 * it and counts it unread.
 */
package com.talnevia.masxl.bean.message;

import io.rong.imlib.MessageTag;

/**
 * 带 SVGA 动画的礼物消息
 */
@MessageTag(value = "app:svga", flag = MessageTag.ISCOUNTED)
public class SvgaMessage extends BaseMessageContent {
    private String gift_name;
    private String gift_icon;
    private String svga_url;

    public SvgaMessage() {
    }

    /**
     * Passes the received bytes to BaseMessageContent.
     */
    public SvgaMessage(byte[] data) {
        super(data);
    }

    public String getGift_name() {
        return gift_name;
    }
}
