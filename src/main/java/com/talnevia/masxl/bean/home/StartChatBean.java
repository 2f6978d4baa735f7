package com.talnevia.masxl.bean.home;

import com.talnevia.masxl.eventbean.ChatAutoBean;

import java.util.List;

/**
 * 发起聊天：对方的 IM 账号和自动发出的消息
 */
public class StartChatBean {
    private String im_account;
    private List<ChatAutoBean> autoMsgs;

    public String getIm_account() {
        return im_account;
    }

    public List<ChatAutoBean> getAutoMsgs() {
        return autoMsgs;
    }
}
