package com.talnevia.masxl.bean.base;

/**
 * 搭讪的结果：送出的礼物图
 */
public class ChatAccostBean {
    private String gift_show_image;

    public String getGift_show_image() {
        return gift_show_image;
    }
}
