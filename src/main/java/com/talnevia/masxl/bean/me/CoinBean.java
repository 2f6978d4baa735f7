/*
 * Coin balances for the account, split into the total, lifetime income, recharged coins and
 * withdrawable income.
 */
package com.talnevia.masxl.bean.me;

/**
 * 金币账户
 */
public class CoinBean {
    private int total_coin;
    private int total_income_coin;
    private int recharge_coin;
    private int income_coin;

    public int getTotal_coin() {
        return total_coin;
    }

    public int getTotal_income_coin() {
        return total_income_coin;
    }

    public int getRecharge_coin() {
        return recharge_coin;
    }

    public int getIncome_coin() {
        return income_coin;
    }
}
