/*
 * Payment channel the server names for a payment.
 */
package com.talnevia.masxl.bean.pay;

/**
 * 支付通道：alipay / wechat
 */
public class PayTypeBean {
    private String channel;

    public String getChannel() {
        return channel;
    }
}
