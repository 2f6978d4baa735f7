package com.chuanglan.shanyan_sdk.h;

/**
 * Stand-in for the Shanyan one-key sign-in SDK's init listener (written {@code h.e_2} in the app,
 * judged InitListener; not served by a registry here).
 */
public interface e_2 {
    void getInitStatus(int code, String result);
}
