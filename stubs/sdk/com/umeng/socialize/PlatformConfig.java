package com.umeng.socialize;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng share SDK's platform keys ({@code com.umeng.socialize}, not served by a
 * registry here). It remembers what the app sets; there is no WeChat or QQ to hand them to here.
 */
public class PlatformConfig {
    private static final Map<String, String> VALUES = new LinkedHashMap<>();

    private PlatformConfig() {}

    public static synchronized void setWeixin(String appId, String appSecret) {
        VALUES.put("weixin.appId", appId);
        VALUES.put("weixin.appSecret", appSecret);
    }

    public static synchronized void setWXFileProvider(String authority) { VALUES.put("weixin.fileProvider", authority); }

    public static synchronized void setQQZone(String appId, String appKey) {
        VALUES.put("qq.appId", appId);
        VALUES.put("qq.appKey", appKey);
    }

    public static synchronized void setQQFileProvider(String authority) { VALUES.put("qq.fileProvider", authority); }

    /** What has been set, keyed "weixin.appId", "weixin.appSecret", "weixin.fileProvider", "qq.appId", .... */
    public static synchronized Map<String, String> getValues() { return Collections.unmodifiableMap(new LinkedHashMap<>(VALUES)); }
}
