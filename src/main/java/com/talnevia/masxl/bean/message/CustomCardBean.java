/*
 * IM content type "app:card", which carries only the user id of the profile card.
 */
package com.talnevia.masxl.bean.message;

import io.rong.imlib.MessageTag;

/**
 * 会话顶部的对方资料卡片
 */
@MessageTag(value = "app:card", flag = MessageTag.ISPERSISTED)
public class CustomCardBean extends BaseMessageContent {
    /**
     * Filled from JSON by the byte-array constructor.
     */
    private int user_id;

    public CustomCardBean() {
    }

    public CustomCardBean(byte[] data) {
        super(data);
    }
}
