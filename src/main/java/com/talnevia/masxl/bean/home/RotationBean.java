/*
 * Read-only link plus an int type that chooses how the link is shown.
 */
package com.talnevia.masxl.bean.home;

/**
 * 主页轮播的一页：type 1 为视频，其他为图片
 */
public class RotationBean {
    private String link;
    private int type;

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }
}
