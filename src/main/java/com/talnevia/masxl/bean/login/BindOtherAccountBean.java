/*
 * Describes one bound third-party account; only the icon has a getter.
 */
package com.talnevia.masxl.bean.login;

/**
 * 绑定的第三方账号：平台和图标
 */
public class BindOtherAccountBean {
    private String type;
    private String icon;

    public String getIcon() {
        return icon;
    }
}
