/*
 * Holds Umeng event ids with their display names, and sends an event with a single name-value
 * attribute to Umeng analytics.
 */
package com.talnevia.masxl.utils;

import com.talnevia.masxl.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟自定义事件统计
 */
public class UmEvent {
    // 充值页
    public static final String PAY_BUTTION = "pay_button_c";
    public static final String RECHARGE_ACTIVITY_NAME = "充值页";
    public static final String PAY_BUTTION_NAME = "立即充值";
    // 消息页
    public static final String MESSAGE_SSETTING_SAYHI = "msg_set_sayhi";
    public static final String MESSAGE_FRAGMENT_NAME = "消息页";
    public static final String MESSAGE_SSETTING_SAYHI_NAME = "打招呼设置";

    public static void onEventObject(String eventId, String name, String value) {
        Map<String, Object> map = new HashMap<>();
        // The name becomes the attribute key, so each call sends exactly one key-value pair with
        // the event.
        map.put(name, value);
        MobclickAgent.onEventObject(MyApplication.getInstance(), eventId, map);
    }
}
