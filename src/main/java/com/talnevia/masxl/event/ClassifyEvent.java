package com.talnevia.masxl.event;

/**
 * 首页列表切换大图/列表样式
 */
public class ClassifyEvent {
}
