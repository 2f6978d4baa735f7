/*
 * Reports the invite code already bound to this account, plus a numeric flag saying whether
 * binding is still allowed.
 */
package com.talnevia.masxl.bean.invitationMan;

import java.io.Serializable;

/**
 * 绑定的邀请码：invite_code 为空时还没绑定，expired 为 1 时已不能绑定
 */
public class InvitationBindInfoBean implements Serializable {
    private String invite_code;
    private int expired;

    public String getInvite_code() {
        return invite_code;
    }

    public int getExpired() {
        return expired;
    }
}
