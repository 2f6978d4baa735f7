/*
 * Reads the map returned by an Alipay payV2 call into its status code and raw result string.
 */
package com.talnevia.masxl.bean.me;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果（resultStatus、result、memo）
 */
public class ZhiFuBaoPayResult {
    private String resultStatus;
    private String result;

    public ZhiFuBaoPayResult(Map<String, String> rawResult) {
        // With a null map, both fields stay null, so callers must handle a null status.
        if (rawResult == null) {
            return;
        }
        // Keys missing from the map also leave the matching field null; memo is not kept.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
