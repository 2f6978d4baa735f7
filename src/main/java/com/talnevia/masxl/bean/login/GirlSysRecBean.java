package com.talnevia.masxl.bean.login;

/**
 * 系统推荐开关的设置结果
 */
public class GirlSysRecBean {
}
