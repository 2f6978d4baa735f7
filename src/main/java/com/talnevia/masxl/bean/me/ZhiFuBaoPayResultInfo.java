/*
 * Target for parsing the result JSON from an Alipay payment, down to the merchant order number.
 */
package com.talnevia.masxl.bean.me;

/**
 * 支付宝结果里的 result JSON
 */
public class ZhiFuBaoPayResultInfo {
    private AlipayTradeAppPayResponse alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponse getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponse {
        /**
         * The merchant order number, which can be matched against the order this app created.
         */
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
