/*
 * Withdraw page data: the coin income that can be withdrawn and the amount options.
 */
package com.talnevia.masxl.bean.me;

import java.util.List;

/**
 * 提现页：可提现金币和可选的金额
 */
public class WithdrawCashBean {
    private int income_coin;
    private List<CashItemBean> list;

    public int getIncome_coin() {
        return income_coin;
    }

    public List<CashItemBean> getList() {
        return list;
    }
}
