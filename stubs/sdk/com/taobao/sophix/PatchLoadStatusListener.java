package com.taobao.sophix;

/**
 * Stand-in for the Sophix hot-fix SDK's patch status listener ({@code com.taobao.sophix}, not served
 * by a registry here).
 */
@FunctionalInterface
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
