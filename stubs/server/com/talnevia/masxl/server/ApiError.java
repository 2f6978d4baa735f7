package com.talnevia.masxl.server;

/**
 * Part of the server stand-in for the app's backend, which can't be had here.
 * A business error: the server answers it as the envelope {@code {"code":code,"res_info":message,"data":data}}.
 */
final class ApiError extends RuntimeException {

    final int code;
    final transient Object data;

    ApiError(int code, String resInfo) {
        this(code, resInfo, null);
    }

    ApiError(int code, String resInfo, Object data) {
        super(resInfo, null, false, false);
        this.code = code;
        this.data = data;
    }
}
