package com.talnevia.masxl.bean.home;

/**
 * 查看微信的价格
 */
public class WeChatLookBean {
    private String cost_coin;

    public String getCost_coin() {
        return cost_coin;
    }
}
