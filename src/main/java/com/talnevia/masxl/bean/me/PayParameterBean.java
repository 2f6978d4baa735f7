/*
 * Order-creation result that tells the app how to pay. It holds either an Alipay order string, the
 * WeChat Pay request fields, or a free-form pay_info payload when payFrom is not 0.
 */
package com.talnevia.masxl.bean.me;

import com.google.gson.annotations.SerializedName;

/**
 * 下单结果：payFrom 0 直接拉起支付宝/微信，其他走收银台（pay_info）
 */
public class PayParameterBean {
    /**
     * 0 selects the direct Alipay or WeChat path; any other value uses pay_info.
     */
    private int payFrom;
    private String alipayInfo;
    private WeChatBean wechatInfo;
    /**
     * Declared as Object, so its shape is whatever the parser produces; callers must cast or
     * convert it themselves.
     */
    private Object pay_info;

    public int getPayFrom() {
        return payFrom;
    }

    public String getAlipayInfo() {
        return alipayInfo;
    }

    public WeChatBean getWechatInfo() {
        return wechatInfo;
    }

    public Object getPay_info() {
        return pay_info;
    }

    /**
     * Fields of a WeChat Pay app request, passed through unchanged from the server, including the
     * server's signature.
     */
    public static class WeChatBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword, so the JSON key is mapped onto packageX instead.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as a long to match the request's numeric timestamp.
         */
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
