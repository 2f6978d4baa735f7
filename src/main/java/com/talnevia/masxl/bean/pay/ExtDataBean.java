/*
 * Extra data sent with and returned by a WeChat Pay request; holds the pay type.
 */
package com.talnevia.masxl.bean.pay;

/**
 * 微信支付请求带回的附加数据
 */
public class ExtDataBean {
    private String payType;

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
