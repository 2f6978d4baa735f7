package com.talnevia.masxl.bean.message;

/**
 * 当前的通知消息（MyApplication 暂存）
 */
public class NoticeBean {
}
