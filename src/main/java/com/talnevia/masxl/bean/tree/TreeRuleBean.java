/*
 * Wealth-tree rule reply: the rules text and the list of gifts that count.
 */
package com.talnevia.masxl.bean.tree;

import java.util.List;

/**
 * 财富树规则：说明和计入的礼物
 */
public class TreeRuleBean {
    private String rules;
    private List<TreeGiftBean> gift_list;

    public String getRules() {
        return rules;
    }

    public List<TreeGiftBean> getGift_list() {
        return gift_list;
    }
}
