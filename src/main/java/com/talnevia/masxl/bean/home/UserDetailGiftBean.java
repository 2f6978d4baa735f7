/*
 * Read-only icon, name and int count for one gift kind; if unassigned, the count reads 0.
 */
package com.talnevia.masxl.bean.home;

/**
 * 主页礼物墙上的一种礼物：图标、名称、收到的个数
 */
public class UserDetailGiftBean {
    private String icon;
    private String name;
    private int num;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
