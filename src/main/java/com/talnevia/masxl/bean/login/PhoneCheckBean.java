/*
 * Result of checking a phone number, with a numeric registration flag.
 */
package com.talnevia.masxl.bean.login;

/**
 * 手机号检查结果
 */
public class PhoneCheckBean {
    private int is_register;
}
