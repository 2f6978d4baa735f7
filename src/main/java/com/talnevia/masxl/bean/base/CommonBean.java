package com.talnevia.masxl.bean.base;

/**
 * 没有内容的返回数据
 */
public class CommonBean {
}
