package com.talnevia.masxl.bean.guide;

/**
 * 引导弹窗的内容：没有的一项为 null
 */
public class AllDialogDetailBean {
    private DialogCompleteHeadBean user_avatar;
    private Object host_new;

    public DialogCompleteHeadBean getUser_avatar() {
        return user_avatar;
    }

    public Object getHost_new() {
        return host_new;
    }
}
