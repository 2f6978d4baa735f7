/*
 * Carries the server's answer for viewing someone's WeChat ID, with the coin cost still owed.
 */
package com.talnevia.masxl.bean.home;

/**
 * 查看微信：需要花的金币（为空表示已可查看）和微信号
 */
public class WeChatLookBean {
    private String cost_coin;
    private String wechat;

    public String getCost_coin() {
        return cost_coin;
    }

    public String getWechat() {
        return wechat;
    }
}
