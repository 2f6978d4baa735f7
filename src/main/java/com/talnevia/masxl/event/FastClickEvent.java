package com.talnevia.masxl.event;

/**
 * 主页底部 tab 被再次点击："main" 首页，"me" 我的
 */
public class FastClickEvent {
    public String tag;

    public FastClickEvent(String tag) {
        this.tag = tag;
    }
}
