/*
 * Read-only title and content text; nothing here assigns them, so both are null by default.
 */
package com.talnevia.masxl.bean.guide;

/**
 * 上传头像引导：标题和说明
 */
public class DialogCompleteHeadBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
