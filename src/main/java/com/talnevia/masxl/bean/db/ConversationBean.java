/*
 * Mutable record of a chat partner's profile. A sixteen-argument constructor fills every field at
 * once, and each field has a plain getter and setter with no checks or defaults. Lists are held by
 * reference, so changes made through a list passed in or returned also show up in the bean.
 */
package com.talnevia.masxl.bean.db;

import java.util.List;

/**
 * 会话对象（本地存储的聊天对方资料），主键 im_account
 */
public class ConversationBean {
    private String im_account;
    private String nick_name;
    private String avatar;
    private int gender;
    private int age;
    private int status;
    private int user_id;
    private String self_intro;
    private String city;
    private String user_remark;
    private int rich_value;
    /**
     * The only floating-point field; every other number in the record is an int.
     */
    private double coin_setting;
    private int level;
    private int followed;
    /**
     * tags and user_tag are two separate string lists kept side by side, and neither is copied on
     * the way in.
     */
    private List<String> tags;
    private List<String> user_tag;

    /**
     * Arguments are positional and several neighbours share a type. gender, age, status and
     * user_id are all int, as are rich_value, level and followed. Swapping two of them still
     * compiles and silently stores the wrong values, so keep call sites in the field order
     * declared above.
     */
    public ConversationBean(String im_account, String nick_name, String avatar, int gender, int age, int status, int user_id, String self_intro, String city, String user_remark, int rich_value, double coin_setting, int level, int followed, List<String> tags, List<String> user_tag) {
        this.im_account = im_account;
        this.nick_name = nick_name;
        this.avatar = avatar;
        this.gender = gender;
        this.age = age;
        this.status = status;
        this.user_id = user_id;
        this.self_intro = self_intro;
        this.city = city;
        this.user_remark = user_remark;
        this.rich_value = rich_value;
        this.coin_setting = coin_setting;
        this.level = level;
        this.followed = followed;
        this.tags = tags;
        this.user_tag = user_tag;
    }

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * user_id is an int while im_account is a String. The two identifiers are held independently,
     * and nothing here keeps them consistent.
     */
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public void setSelf_intro(String self_intro) {
        this.self_intro = self_intro;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    public int getRich_value() {
        return rich_value;
    }

    public void setRich_value(int rich_value) {
        this.rich_value = rich_value;
    }

    public double getCoin_setting() {
        return coin_setting;
    }

    /**
     * coin_setting is stored exactly as given; no rounding is applied.
     */
    public void setCoin_setting(double coin_setting) {
        this.coin_setting = coin_setting;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getUser_tag() {
        return user_tag;
    }

    public void setUser_tag(List<String> user_tag) {
        this.user_tag = user_tag;
    }
}
