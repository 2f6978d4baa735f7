package com.talnevia.masxl.base.config;

/**
 * 进程内的开关
 */
public class AppConfig {
    /** 每次启动后在"我的"里提示一次签到，弹出后清掉 */
    public static boolean showSignDialog = true;
}
