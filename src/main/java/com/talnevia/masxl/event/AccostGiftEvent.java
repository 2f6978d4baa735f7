/*
 * Carries a gift's image URL, a type code and a screen position to subscribers. All three are
 * fixed at construction.
 */
package com.talnevia.masxl.event;

/**
 * 心动成功后送出的礼物：图片、类型（1 首页）和飞向的屏幕位置
 */
public class AccostGiftEvent {
    private final String giftUrl;
    private final int type;
    /**
     * The array is kept and returned by reference, so changing it after posting changes what
     * subscribers read.
     */
    private final int[] location;

    public AccostGiftEvent(String giftUrl, int type, int[] location) {
        this.giftUrl = giftUrl;
        this.type = type;
        this.location = location;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int getType() {
        return type;
    }

    public int[] getLocation() {
        return location;
    }
}
