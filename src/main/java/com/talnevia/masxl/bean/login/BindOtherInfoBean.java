/*
 * Wraps the list of third-party accounts bound to the user.
 */
package com.talnevia.masxl.bean.login;

import java.util.List;

/**
 * 绑定的第三方账号列表
 */
public class BindOtherInfoBean {
    private List<BindOtherAccountBean> list;

    public List<BindOtherAccountBean> getList() {
        return list;
    }
}
