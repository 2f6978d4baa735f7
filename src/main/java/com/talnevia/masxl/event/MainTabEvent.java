package com.talnevia.masxl.event;

/**
 * 主页底部 tab 被选中："main" 首页，"me" 我的
 */
public class MainTabEvent {
    public String tag;

    public MainTabEvent(String tag) {
        this.tag = tag;
    }
}
