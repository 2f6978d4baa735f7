package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

/**
 * Stand-in for Rong push's client ({@code io.rong}, not served by a registry here): it keeps the
 * configuration; no vendor push exists here.
 */
public class RongPushClient {
    private static volatile PushConfig pushConfig;

    private RongPushClient() {}

    public static void setPushConfig(PushConfig config) { pushConfig = config; }
}
