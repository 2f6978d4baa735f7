package com.pay.paytypelibrary.base;

/**
 * Stand-in for the Sandpay cashier's result listener (written {@code a} in the app; the SDK is not
 * served by a registry here). See {@link c_2}.
 */
public interface a {

    void onSuccess(b orderInfo);

    void onError(String msg);
}
