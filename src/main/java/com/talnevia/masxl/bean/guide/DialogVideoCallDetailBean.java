/*
 * Read-only inviter id, nickname and message. With nothing assigned, user_id reads 0 and the
 * strings read null.
 */
package com.talnevia.masxl.bean.guide;

/**
 * 视频聊天邀请：邀请人和邀请语
 */
public class DialogVideoCallDetailBean {
    private int user_id;
    private String nick_name;
    private String content;

    public int getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getContent() {
        return content;
    }
}
