/*
 * Declares a callback with two no-argument methods, onstart and onFinish, for implementers to
 * override.
 */
package com.talnevia.masxl.ui.tree;

public interface ActivityCallback {
    void onstart();

    void onFinish();
}
