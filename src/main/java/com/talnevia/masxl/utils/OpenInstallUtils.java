/*
 * Writes the point id to the debug log and does nothing else.
 */
package com.talnevia.masxl.utils;

import com.orhanobut.logger.Logger;

/**
 * 安装归因的效果点统计（归因服务在这里没有，只记日志）
 */
public class OpenInstallUtils {

    public static void reportPoint(String pointId) {
        Logger.d("reportPoint " + pointId);
    }
}
