package com.talnevia.masxl.eventbean;

import java.io.Serializable;

/**
 * 发起聊天时自动发出的一条消息（随 "auto_bean" 交给聊天页）
 */
public class ChatAutoBean implements Serializable {
}
