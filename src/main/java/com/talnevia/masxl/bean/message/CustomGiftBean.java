/*
 * IM content type "app:gift" for a sent gift, counted as unread, with the gift's id, name, icon,
 * count and coin value.
 */
package com.talnevia.masxl.bean.message;

import io.rong.imlib.MessageTag;

/**
 * 礼物消息（送出的礼物）
 */
@MessageTag(value = "app:gift", flag = MessageTag.ISCOUNTED)
public class CustomGiftBean extends BaseMessageContent {
    /**
     * All five fields go into the JSON body; only name and count have getters.
     */
    private int gift_id;
    private String gift_name;
    private String gift_icon;
    private int gift_num;
    private int gift_coin;

    public CustomGiftBean() {
    }

    /**
     * Used when sending a gift, so the gift's details travel inside the message.
     */
    public CustomGiftBean(int gift_id, String gift_name, String gift_icon, int gift_num, int gift_coin) {
        this.gift_id = gift_id;
        this.gift_name = gift_name;
        this.gift_icon = gift_icon;
        this.gift_num = gift_num;
        this.gift_coin = gift_coin;
    }

    /**
     * Used on receipt: the fields are filled from the JSON body.
     */
    public CustomGiftBean(byte[] data) {
        super(data);
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getGift_num() {
        return gift_num;
    }
}
