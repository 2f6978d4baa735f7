/*
 * Read-only accost result: a gift image, a gift name and a coin cost. Nothing here assigns the
 * fields.
 */
package com.talnevia.masxl.bean.base;

/**
 * 心动（搭讪）：送出的礼物和花费的金币
 */
public class ChatAccostBean {
    private String gift_show_image;
    private String gift_name;
    private int cost;

    public String getGift_show_image() {
        return gift_show_image;
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getCost() {
        return cost;
    }
}
