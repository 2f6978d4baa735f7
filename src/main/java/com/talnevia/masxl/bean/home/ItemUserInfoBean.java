package com.talnevia.masxl.bean.home;

import java.util.List;

/**
 * 列表里的一个用户
 */
public class ItemUserInfoBean {
    private int user_id;
    private int online_status;
    private int is_recommend;
    private int real_name;
    private int real_avatar;
    private int chat_type;
    private int gender;
    private int age;
    private int is_followed;
    private String avatar;
    private String nick_name;
    private String distance;
    private String self_intro;
    private String im_account;
    private String user_remark;
    private List<String> tags;
    private List<String> love_tags;
    private List<String> moment_pics;

    public int getUser_id() {
        return user_id;
    }

    public int getOnline_status() {
        return online_status;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public int getReal_name() {
        return real_name;
    }

    public int getReal_avatar() {
        return real_avatar;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getDistance() {
        return distance;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public String getIm_account() {
        return im_account;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getLove_tags() {
        return love_tags;
    }

    public void setLove_tags(List<String> love_tags) {
        this.love_tags = love_tags;
    }

    public List<String> getMoment_pics() {
        return moment_pics;
    }
}
