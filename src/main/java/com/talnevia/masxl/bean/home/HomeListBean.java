package com.talnevia.masxl.bean.home;

import java.util.List;

/**
 * 用户列表
 */
public class HomeListBean {
    private List<ItemUserInfoBean> list;

    public List<ItemUserInfoBean> getList() {
        return list;
    }
}
