package com.talnevia.masxl.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the server stand-in for the app's backend, which can't be had here.
 * A user; serialised as is, it is the app's UserInfo JSON. The private things (phone, openids,
 * fix_profile) are transient, so they stay out of that JSON.
 */
public final class User {

    public int user_id;
    public String user_profile_id;
    public String nick_name;
    public String avatar;
    public int gender;          // 1 male, 0 female
    public int age;
    public String city;
    public int show_sys_rec;
    public int fans_num;
    public int follow_num;
    public int visit_num;
    public int role;
    public String invite_link;
    public int is_guild;
    public int real_person;
    public int real_avatar;
    public int real_name;
    public int online_status;
    public int is_recommend;
    public String self_intro;
    public List<String> tags;
    public List<String> love_tags;
    public List<String> moment_pics;

    public transient String phone;
    /** provider ("weixin", "qq") -> openid */
    public transient Map<String, String> openids = new HashMap<>();
    /** 1 until the profile is completed. */
    public transient int fix_profile;
    /** The coin account (the app's CoinBean JSON); seed "coins". */
    public transient Coins coins = new Coins();
    /** The payout account for withdrawals, null when none is bound; seed "pay_accounts" (MeApi). */
    public transient String pay_account;
    /** The invitation code this user bound, null when none; seed "invitations" (MeApi). */
    public transient String bound_invite_code;
    /** 1 when the user may no longer bind an invitation code; seed "invitations" (MeApi). */
    public transient int invite_expired;

    public static final class Coins {
        public int total_coin;
        public int total_income_coin;
        public int recharge_coin;
        public int income_coin;
    }
    /** Accosts left that cost no coins. */
    public transient int free_accost;
    /** Where the user is; null when unknown. */
    public transient Double lat;
    public transient Double lng;
    /** Greetings sent for the user when a chat starts. */
    public transient List<String> hello_msgs;
    /** Users this one may chat with (accosted or chatting). */
    public transient Set<Integer> chatted = new HashSet<>();
}
