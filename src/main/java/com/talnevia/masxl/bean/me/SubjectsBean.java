/*
 * Recharge page data: the coin packages, a tip line and the payment channels that are offered.
 */
package com.talnevia.masxl.bean.me;

import com.talnevia.masxl.bean.pay.PayTypeBean;

import java.util.List;

/**
 * 充值套餐、提示语和可用的支付通道
 */
public class SubjectsBean {
    private List<ListBean> list;
    private String tip;
    private List<PayTypeBean> pay_channel;

    public List<ListBean> getList() {
        return list;
    }

    public String getTip() {
        return tip;
    }

    public List<PayTypeBean> getPay_channel() {
        return pay_channel;
    }

    /**
     * One recharge package: its id for ordering, the coins granted, the price and an extra label.
     */
    public static class ListBean {
        private int subject_id;
        private int coin;
        /**
         * The price is a string, so it is shown as sent and not parsed.
         */
        private String rmb;
        private String extra;

        public int getSubject_id() {
            return subject_id;
        }

        public int getCoin() {
            return coin;
        }

        public String getRmb() {
            return rmb;
        }

        public String getExtra() {
            return extra;
        }
    }
}
