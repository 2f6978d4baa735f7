/*
 * IM content type "app:gift_receive", counted as unread, that tells the receiver what a gift
 * earned.
 */
package com.talnevia.masxl.bean.message;

import io.rong.imlib.MessageTag;

/**
 * 收到礼物的收益消息
 */
@MessageTag(value = "app:gift_receive", flag = MessageTag.ISCOUNTED)
public class CustomGiftReceiveBean extends BaseMessageContent {
    private String gift_name;
    private String gift_icon;
    private int gift_num;
    /**
     * Income is a string and is shown exactly as sent.
     */
    private String income;

    public CustomGiftReceiveBean() {
    }

    public CustomGiftReceiveBean(byte[] data) {
        super(data);
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getGift_num() {
        return gift_num;
    }

    public String getIncome() {
        return income;
    }
}
