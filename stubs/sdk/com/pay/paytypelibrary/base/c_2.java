package com.pay.paytypelibrary.base;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Sandpay cashier's entry (written {@code c_2} in the app; the SDK is not served by
 * a registry here). No cashier service exists here, so every payment ends unpaid: the listener's
 * {@code onError} with the reason.
 */
public class c_2 {

    public static void CashierPaySingle(Activity activity, String payInfoJson, a listener) {
        try {
            new JSONObject(payInfoJson);
            listener.onError("收银台暂不可用，订单未支付");
        } catch (JSONException e) {
            listener.onError("支付参数有误");
        }
    }
}
