/*
 * Holds the invite code that came in with install attribution.
 */
package com.talnevia.masxl.bean.install;

/**
 * 安装归因带来的数据（邀请链接里的参数）
 */
public class InstallBean {
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }
}
