/*
 * Collects everything a profile page shows: identity, profile text, charm and wealth figures,
 * status flags, a voice clip, carousel pages, moment pictures, gifts, questions and tag lists.
 * Most fields are read-only, but remark_name, is_followed and is_black have setters, so the loaded
 * profile can be changed in place. The nested VoiceBean is shared with DynamicListBean, and
 * SkillsEntity is a separate nested record.
 */
package com.talnevia.masxl.bean.home;

import java.util.List;

/**
 * 用户主页的资料
 */
public class UserDetailsBean {
    /**
     * The profile id is a String, while the list beans elsewhere use an int user_id.
     */
    private String user_profile_id;
    private String nick_name;
    private String remark_name;
    private String im_account;
    private int gender;
    private int age;
    private String city;
    private String self_intro;
    private int charm;
    private int wealth;
    private int online_status;
    private int real_name;
    private int real_avatar;
    private int is_followed;
    private int is_black;
    private int show_wechat;
    /**
     * cost_note is text, so no amount can be computed from it here.
     */
    private String cost_note;
    private VoiceBean voice;
    private List<RotationBean> rotations;
    private List<String> moment_pics;
    private List<UserDetailGiftBean> gifts;
    private List<UserDetailQuestionBean> questions;
    private List<String> tags;
    private List<String> love_tags;
    /**
     * Each list may be null when absent; none is replaced with an empty list.
     */
    private List<String> social;

    public String getUser_profile_id() {
        return user_profile_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getRemark_name() {
        return remark_name;
    }

    /**
     * The setter only stores the value.
     */
    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getIm_account() {
        return im_account;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public int getCharm() {
        return charm;
    }

    public int getWealth() {
        return wealth;
    }

    public int getOnline_status() {
        return online_status;
    }

    public int getReal_name() {
        return real_name;
    }

    public int getReal_avatar() {
        return real_avatar;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public int getIs_black() {
        return is_black;
    }

    /**
     * Stored as given. is_followed is a separate field, so setting is_black leaves the follow flag
     * unchanged.
     */
    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public int getShow_wechat() {
        return show_wechat;
    }

    public String getCost_note() {
        return cost_note;
    }

    public VoiceBean getVoice() {
        return voice;
    }

    public List<RotationBean> getRotations() {
        return rotations;
    }

    public List<String> getMoment_pics() {
        return moment_pics;
    }

    public List<UserDetailGiftBean> getGifts() {
        return gifts;
    }

    public List<UserDetailQuestionBean> getQuestions() {
        return questions;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getLove_tags() {
        return love_tags;
    }

    public List<String> getSocial() {
        return social;
    }

    /**
     * A clip link with an int duration; this class fixes no unit for the duration.
     */
    public static class VoiceBean {
        private String link;
        private int duration;

        public String getLink() {
            return link;
        }

        public int getDuration() {
            return duration;
        }
    }

    /**
     * 技能（SkillAdapter 的一项）
     */
    public static class SkillsEntity {
        /**
         * No field of UserDetailsBean holds this type; it is a standalone record nested here.
         */
        private String skill;
        private String desc;
        private String icon;
        private int selected;

        public String getSkill() {
            return skill;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public int getSelected() {
            return selected;
        }

        /**
         * selected is the only mutable field of a skill, and it is stored without checks.
         */
        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
