/*
 * Carries a non-200 reply from JsonCallback to onError. Callers branch on its code, for example
 * 100009 opens the pay dialog in CallManager.
 */
package com.talnevia.masxl.callback;

/**
 * 服务器返回的业务错误（code 不是 200），带着错误码、提示和按回调类型解析的 data
 */
public class MyServerException extends Exception {
    private final int code;
    private final String msg;
    private final Object data;

    public MyServerException(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
