/*
 * Immutable pair of a user id and a long time value, both set only by the constructor.
 */
package com.talnevia.masxl.bean.guide;

/**
 * 引导弹窗上次出现的用户和时间
 */
public class GuideCacheBean {
    private final int userId;
    private final long time;

    public GuideCacheBean(int userId, long time) {
        this.userId = userId;
        this.time = time;
    }

    public int getUserId() {
        return userId;
    }

    public long getTime() {
        return time;
    }
}
