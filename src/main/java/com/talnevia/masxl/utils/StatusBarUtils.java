/*
 * Both public methods make the status bar transparent and draw the layout beneath it; they differ
 * only in the icon-color flag.
 */
package com.talnevia.masxl.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容铺到状态栏下，状态栏透明，文字白色或黑色
 */
public class StatusBarUtils {

    public static void setWindowStatusFullWithWhiteFont(Activity activity) {
        setWindowStatusFull(activity, false);
    }

    public static void setWindowStatusFullWithBlackFont(Activity activity) {
        setWindowStatusFull(activity, true);
    }

    private static void setWindowStatusFull(Activity activity, boolean blackFont) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and bar-background drawing is enabled, because
        // setStatusBarColor has no effect otherwise.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark icons need Android 6; below that, the black-font call keeps light icons.
        if (blackFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
