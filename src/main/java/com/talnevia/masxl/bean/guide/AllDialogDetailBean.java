/*
 * One field per dialog kind. Two are typed beans, while host_new is a bare Object, so its content
 * has no structure here.
 */
package com.talnevia.masxl.bean.guide;

/**
 * 弹窗的内容，按弹窗类型
 */
public class AllDialogDetailBean {
    private DialogVideoCallDetailBean call_video;
    private DialogCompleteHeadBean user_avatar;
    private Object host_new;

    public DialogVideoCallDetailBean getCall_video() {
        return call_video;
    }

    public DialogCompleteHeadBean getUser_avatar() {
        return user_avatar;
    }

    public Object getHost_new() {
        return host_new;
    }
}
