/*
 * Decides whether the guide popup may show again: it can only when the stored close time falls on
 * a different calendar day than now.
 */
package com.talnevia.masxl.bean.message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 引导弹窗上次关闭的时间：同一天里不再弹出
 */
public class NotifyRemindBean {
    private long time;

    public NotifyRemindBean(long time) {
        this.time = time;
    }

    public boolean isCanShow() {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Compares local-date strings, so a popup closed at 23:59 may show at 00:01, and a time of
        // 0 counts as a past day.
        return !day.format(new Date(time)).equals(day.format(new Date()));
    }
}
