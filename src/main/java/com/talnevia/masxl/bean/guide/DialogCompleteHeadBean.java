package com.talnevia.masxl.bean.guide;

/**
 * 完善头像的引导弹窗
 */
public class DialogCompleteHeadBean {
}
