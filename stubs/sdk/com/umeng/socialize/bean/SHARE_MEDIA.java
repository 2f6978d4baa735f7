package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platform enum ({@code com.umeng.socialize}, not served by a
 * registry here): the platforms the app signs in with.
 */
public enum SHARE_MEDIA {
    WEIXIN, QQ
}
