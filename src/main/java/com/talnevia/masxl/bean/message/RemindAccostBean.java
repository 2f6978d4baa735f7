/*
 * Locally cached record holding only the id of a user already messaged.
 */
package com.talnevia.masxl.bean.message;

/**
 * 已经发起过私信的用户（本地缓存）
 */
public class RemindAccostBean {
    private final int userId;

    public RemindAccostBean(int userId) {
        this.userId = userId;
    }
}
