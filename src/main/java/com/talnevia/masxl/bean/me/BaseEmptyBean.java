package com.talnevia.masxl.bean.me;

/**
 * 不带数据的返回
 */
public class BaseEmptyBean {
}
