/*
 * One withdrawal option: a display amount in yuan and its coin price.
 */
package com.talnevia.masxl.bean.me;

/**
 * 一个提现金额：rmb 元，要花 cost_coin 金币
 */
public class CashItemBean {
    private String rmb;
    private int cost_coin;
    /**
     * Marked transient, so Gson's default settings skip it and it stays UI-only selection state
     * that is never read from the server.
     */
    private transient boolean choice;

    public String getRmb() {
        return rmb;
    }

    public int getCost_coin() {
        return cost_coin;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
