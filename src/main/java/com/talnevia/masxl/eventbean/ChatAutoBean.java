/*
 * Serializable holder for one content string, with no accessors.
 */
package com.talnevia.masxl.eventbean;

import java.io.Serializable;

/**
 * 进入聊天后自动发出的一条招呼
 */
public class ChatAutoBean implements Serializable {
    private String content;
}
