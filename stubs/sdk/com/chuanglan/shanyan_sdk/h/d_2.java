package com.chuanglan.shanyan_sdk.h;

/**
 * Stand-in for the Shanyan one-key sign-in SDK's phone-info listener (written {@code h.d_2} in the
 * app, judged GetPhoneInfoListener; not served by a registry here).
 */
public interface d_2 {
    void getPhoneInfoStatus(int code, String result);
}
