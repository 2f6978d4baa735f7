/*
 * Collects server endpoints as constants, plus a few process-wide flags. Each endpoint is the API
 * prefix plus a path, all fixed when the class first loads. Changing the host property after that
 * has no effect on them. The flags are plain mutable statics shared by the whole process, and each
 * new process starts them again from their defaults.
 */
package com.talnevia.masxl.base.api;

/**
 * 接口地址，以及各 SDK 的初始化标记
 * <p>
 * Every url is built from the host setting, the system property {@code masxl.host}; it defaults to
 * the server stand-in on this machine, which listens on the port of the same setting.
 */
public class ApiUrls {

    /**
     * Read once when the class loads. The fallback applies only when the property is absent. A
     * supplied value should have no trailing slash, because the prefix adds its own.
     */
    public static final String HOST = System.getProperty("masxl.host", "http://127.0.0.1:18089");

    /**
     * Ends in a slash, so each path is appended directly. For example, SEND_CODE becomes the host
     * followed by /api/login/send_code.
     */
    private static final String API = HOST + "/api/";

    /** 融云 app key */
    public static final String RONG_APP_KEY = "YOUR_RONG_APP_KEY";
    /** 客服的 IM 账号 */
    public static final String HELPER_IM_ACCOUNT = "helper_10000";

    /** 各 SDK 在本进程里是否已初始化 */
    public static boolean isSdkInit = false;
    /**
     * Like isSdkInit, these start false, and nothing in this class sets them.
     */
    public static boolean isJiYanInit = false;
    public static boolean isUmInit = false;
    /** 渠道号，包里读不到渠道时就用它 */
    public static String channel = "official";

    // 登录
    public static final String PHONE_CHECK = API + "login/phone_check";
    public static final String SEND_CODE = API + "login/send_code";
    public static final String PHONE_LOGIN = API + "login/phone_login";
    public static final String THIRD_LOGIN = API + "login/third_login";
    public static final String BIND_PHONE = API + "login/bind_phone";
    public static final String COMPLETE_INFO = API + "login/complete_info";
    public static final String LOGOUT = API + "login/logout";

    // 用户
    public static final String USER_INFO = API + "user/info";
    public static final String USER_LIST = API + "user/list";
    /**
     * The constant name and the path differ here: the request goes to user/list_man.
     */
    public static final String USER_LIST_SHOW_MAN = API + "user/list_man";
    public static final String USER_FOLLOW = API + "user/follow";
    public static final String USER_BLACK_ADD = API + "user/black_add";
    public static final String USER_BLACK_REMOVE = API + "user/black_remove";
    public static final String USER_REMARK = API + "user/remark";
    public static final String MY_FANS_LIST = API + "user/fans_list";
    public static final String MY_FOLLOW_LIST = API + "user/follow_list";
    public static final String MY_VISITOR_LIST = API + "user/visitor_list";
    public static final String SET_SHOW_TYPE = API + "user/set_show_type";
    public static final String CHECK_IDENTITY = API + "user/check_identity";
    public static final String BIND_OTHER_INFO = API + "user/bind_other_info";
    public static final String INVITATION_BIND_INFO = API + "user/invitation_bind_info";
    public static final String POP_DIALOG = API + "user/pop_dialog";
    public static final String POP_DIALOG_DETAIL = API + "user/pop_dialog_detail";

    // 首页
    public static final String HOME_TOP = API + "home/top";
    /**
     * Listed with the home calls, but its path sits under user/.
     */
    public static final String DIALOG_CONFIG = API + "user/dialog_config";

    // 动态
    public static final String PRAISE_MOMENT = API + "moment/praise";

    // 用户主页、动态列表、礼物
    public static final String USER_DETAIL = API + "user/detail";
    public static final String MOMENT_USER_LIST = API + "moment/user_list";
    public static final String GIFT_LIST = API + "gift/list";
    public static final String SEND_GIFT = API + "gift/send";

    // 聊天
    public static final String START_CHAT = API + "chat/start";
    public static final String CHAT_ACCOST = API + "chat/accost";
    public static final String CHAT_USER_INFO = API + "chat/user_info";
    public static final String LOOK_WECHAT = API + "chat/look_wechat";
    public static final String CHAT_SEND_MSG = API + "chat/send_msg";

    // 通话
    public static final String CALL_START = API + "call/start";
    public static final String CALL_END = API + "call/end";

    // 金币、充值、提现
    public static final String MY_COIN_INFO = API + "coin/my_info";
    public static final String COIN_SUBJECTS = API + "coin/subjects";
    /**
     * Payment calls use the pay/ prefix, while balance and withdrawal calls use coin/.
     */
    public static final String CREATE_ORDER = API + "pay/create_order";
    public static final String ALIPAY_RESULT = API + "pay/alipay_result";
    public static final String WITHDRAW_CHECK = API + "coin/withdraw_check";

    // 我的：提现、金币明细、邀请码、版本
    public static final String WITHDRAW_ITEMS = API + "coin/withdraw_items";
    /**
     * WITHDRAW and WITHDRAW_CHECK share the coin/ prefix, though they sit in two different groups.
     */
    public static final String WITHDRAW = API + "coin/withdraw";
    public static final String COIN_RECORDS = API + "coin/records";
    public static final String INVITATION_BIND = API + "user/invitation_bind";
    public static final String APP_VERSION = API + "app/version";

    // 财富树
    public static final String TREE_RULE = API + "tree/rule";
}
