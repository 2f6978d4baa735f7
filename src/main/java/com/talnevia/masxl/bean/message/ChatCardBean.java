/*
 * The profile card shown above a chat: the user id, two tag lists, poster images and a WeChat
 * display flag.
 */
package com.talnevia.masxl.bean.message;

import java.util.List;

/**
 * 聊天页顶部的对方名片
 */
public class ChatCardBean {
    private int user_id;
    private List<String> tags;
    private List<String> love_tags;
    private List<String> posters;
    /**
     * A numeric switch for whether the WeChat entry is offered on the card.
     */
    private int show_wechat;

    public int getUser_id() {
        return user_id;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * The tag setters let the screen replace a list, for example an empty list in place of null,
     * before binding.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getLove_tags() {
        return love_tags;
    }

    public void setLove_tags(List<String> love_tags) {
        this.love_tags = love_tags;
    }

    public List<String> getPosters() {
        return posters;
    }

    public int getShow_wechat() {
        return show_wechat;
    }
}
