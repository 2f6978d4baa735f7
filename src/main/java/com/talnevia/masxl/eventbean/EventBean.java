/*
 * Holds three flags, each with only a getter; with no setters or constructor, they stay false
 * unless filled reflectively, as by JSON parsing.
 */
package com.talnevia.masxl.eventbean;

/**
 * 经 MessageEvent 分发的消息：支付成功、金币变化、通话结束
 */
public class EventBean {
    private boolean pay_success;
    private boolean msg_user_coin_change;
    private boolean msg_call_over;

    public boolean isPay_success() {
        return pay_success;
    }

    public boolean isMsg_user_coin_change() {
        return msg_user_coin_change;
    }

    public boolean isMsg_call_over() {
        return msg_call_over;
    }
}
