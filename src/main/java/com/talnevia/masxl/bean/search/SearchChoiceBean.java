/*
 * One search filter as an immutable pair of parameter name and value.
 */
package com.talnevia.masxl.bean.search;

/**
 * 一个筛选条件：参数名和值
 */
public class SearchChoiceBean {
    private final String type;
    private final String value;

    public SearchChoiceBean(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
