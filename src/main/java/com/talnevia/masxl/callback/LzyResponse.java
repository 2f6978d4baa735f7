/*
 * Envelope that every JsonCallback reply is parsed into; only code 200 reaches onSuccess.
 */
package com.talnevia.masxl.callback;

import java.io.Serializable;

/**
 * 服务器返回的统一结构：{"code":200,"res_info":"...","data":{...}}
 */
public class LzyResponse<T> implements Serializable {
    public int code;
    public String res_info;
    public T data;
}
