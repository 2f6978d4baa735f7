/*
 * Models the login response: the session token, a flag for the profile-completion step,
 * instant-messaging credentials and the user's profile. The two nested beans are read-only except
 * for the follower, following, visit and recommendation fields, which have setters. Those setters
 * let the app change cached numbers locally without logging in again.
 */
package com.talnevia.masxl.bean.login;

/**
 * 登录结果：token、IM 账号和用户资料；fix_profile 为 1 时还要完善资料
 */
public class LoginBean {
    private String token;
    /**
     * An int flag rather than a boolean; the existing comment gives 1 as the value that means more
     * profile steps are needed.
     */
    private int fix_profile;
    /**
     * Token and account id for the instant-messaging login, kept apart from the app session token.
     */
    private ImInfoBean im_info;
    private UserInfoBean user_info;

    public String getToken() {
        return token;
    }

    public int getFix_profile() {
        return fix_profile;
    }

    public ImInfoBean getIm_info() {
        return im_info;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    /**
     * Pairs the IM account with its token; both come back from the same login call.
     */
    public static class ImInfoBean {
        private String im_token;
        private String im_account;

        public String getIm_token() {
            return im_token;
        }

        public String getIm_account() {
            return im_account;
        }
    }

    /**
     * The user's profile as returned at login; the int flags (is_guild, real_person, real_avatar,
     * show_sys_rec) are numeric switches.
     */
    public static class UserInfoBean {
        private int user_id;
        private String user_profile_id;
        private String nick_name;
        private String avatar;
        private int gender;
        private int age;
        private int show_sys_rec;
        private int fans_num;
        private int follow_num;
        private int visit_num;
        private int role;
        private String invite_link;
        private int is_guild;
        private int real_person;
        private int real_avatar;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_profile_id() {
            return user_profile_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public int getShow_sys_rec() {
            return show_sys_rec;
        }

        /**
         * Lets the settings screen store the new recommendation switch locally after changing it.
         */
        public void setShow_sys_rec(int show_sys_rec) {
            this.show_sys_rec = show_sys_rec;
        }

        public int getFans_num() {
            return fans_num;
        }

        /**
         * Counter setters exist so screens can adjust cached counts, for example after a follow,
         * without refetching the profile.
         */
        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(int follow_num) {
            this.follow_num = follow_num;
        }

        public int getVisit_num() {
            return visit_num;
        }

        public void setVisit_num(int visit_num) {
            this.visit_num = visit_num;
        }

        public int getRole() {
            return role;
        }

        /**
         * 普通用户（role 不是 2，还没完成认证）
         */
        public boolean IsNormal() {
            // Only role 2 gives false; every other value, including the default 0 when the field
            // is missing, counts as normal.
            return role != 2;
        }

        public String getInvite_link() {
            return invite_link;
        }

        public int getIs_guild() {
            return is_guild;
        }

        public int getReal_person() {
            return real_person;
        }

        public int getReal_avatar() {
            return real_avatar;
        }
    }
}
