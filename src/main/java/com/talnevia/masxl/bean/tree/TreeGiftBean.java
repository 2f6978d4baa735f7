/*
 * Gift that counts toward the wealth tree, with icon, name and the score it adds.
 */
package com.talnevia.masxl.bean.tree;

/**
 * 计入财富树的礼物：图标、名称和财富值
 */
public class TreeGiftBean {
    private String icon;
    private String name;
    private int score;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }
}
