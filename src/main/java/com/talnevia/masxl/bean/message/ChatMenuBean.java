/*
 * An immutable item in the chat long-press menu; the existing comment lists the id codes.
 */
package com.talnevia.masxl.bean.message;

/**
 * 聊天长按菜单的一项：id 0 复制、1 删除、2 撤回、3 重发；dataPos 是消息在列表数据里的位置
 */
public class ChatMenuBean {
    private final int id;
    private final String text;
    /**
     * An index into the adapter's data list, so it is only valid while that list is unchanged.
     */
    private final int dataPos;

    public ChatMenuBean(int id, String text, int dataPos) {
        this.id = id;
        this.text = text;
        this.dataPos = dataPos;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getDataPos() {
        return dataPos;
    }
}
