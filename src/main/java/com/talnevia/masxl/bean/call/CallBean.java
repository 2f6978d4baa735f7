/*
 * Read-only description of a started call: the other side's identity and profile, coin figures,
 * intimacy and note texts. It has only getters and nothing here assigns its fields, so a bean made
 * with new holds 0 and null throughout.
 */
package com.talnevia.masxl.bean.call;

import java.util.List;

/**
 * 发起的通话：对方的资料、每分钟的价格、我的余额、亲密度和通话页的公告
 */
public class CallBean {
    private int call_id;
    private int call_type;
    private int user_id;
    private String im_account;
    private String nick_name;
    private String avatar;
    private int age;
    private String city;
    private int level;
    private int cost_coin;
    private int total_coin;
    private int intimacy;
    private List<String> notes;
    private String system_note;

    public int getCall_id() {
        return call_id;
    }

    /** call_type 2 视频，1 语音 */
    public boolean isVideo() {
        // Any call_type other than 2, including the default 0, counts as not video.
        return call_type == 2;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getIm_account() {
        return im_account;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public int getLevel() {
        return level;
    }

    public int getCost_coin() {
        return cost_coin;
    }

    public int getTotal_coin() {
        return total_coin;
    }

    public int getIntimacy() {
        return intimacy;
    }

    /**
     * Can return null when no notes were filled in; no empty list is substituted.
     */
    public List<String> getNotes() {
        return notes;
    }

    public String getSystem_note() {
        return system_note;
    }
}
