/*
 * Single-method callback with no arguments or result, so a lambda can be passed for it.
 */
package com.talnevia.masxl.listener;

public interface FinishCallback {
    void onFinish();
}
