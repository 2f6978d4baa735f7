/*
 * Read-only result holding an IM account and a list of ChatAutoBean. The list field alone uses
 * camelCase naming.
 */
package com.talnevia.masxl.bean.home;

import com.talnevia.masxl.eventbean.ChatAutoBean;

import java.util.List;

/**
 * 发起私信的结果：对方的 IM 账号和进入聊天后自动发出的招呼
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
