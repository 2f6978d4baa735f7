package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's {@code PayTask} (not served by a registry here). No Alipay app or
 * payment service exists here, so {@link #payV2} ends every payment unpaid, as a user who leaves
 * the payment does: resultStatus 6001 with an empty result.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocks as the real one does while the payment runs; answers resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
