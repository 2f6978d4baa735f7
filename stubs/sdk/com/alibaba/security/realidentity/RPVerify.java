package com.alibaba.security.realidentity;

import android.content.Context;

/**
 * Stand-in for Alibaba Cloud's real-person verification SDK ({@code RPVerify}, not served by a
 * registry here). Identity checks cannot run here; {@code init} does nothing.
 */
public class RPVerify {
    private RPVerify() {}

    public static void init(Context context) {}
}
