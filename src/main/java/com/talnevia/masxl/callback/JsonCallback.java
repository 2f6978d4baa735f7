/*
 * Turns each OkGo reply into the callback's declared type. onStart adds the saved token header,
 * and convertResponse parses the body with Gson and throws MyServerException when the code is not
 * 200. onError then toasts unless that was turned off. The type argument must be an LzyResponse,
 * since every parsed result is cast to one.
 */
package com.talnevia.masxl.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.utils.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * 把服务器的 JSON 按回调的泛型类型解析：code 200 交给 onSuccess，其他 code 变成 MyServerException 交给 onError
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private static final int CODE_SUCCESS = 200;
    private static final Gson GSON = new Gson();
    /**
     * false: the caller shows its own error message.
     */
    private final boolean showErrorToast;

    public JsonCallback() {
        this(true);
    }

    public JsonCallback(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        String token = Shareds.getInstance().getToken();
        // Before login the token is empty and no header is sent.
        if (!TextUtils.isEmpty(token)) {
            request.headers("token", token);
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            // An empty body yields null, so onSuccess receives null data without any code check.
            return null;
        }
        T result = GSON.fromJson(body.charStream(), responseType());
        LzyResponse<?> lzyResponse = (LzyResponse<?>) result;
        if (lzyResponse.code != CODE_SUCCESS) {
            // OkGo hands an exception thrown here to onError through response.getException(),
            // where callers such as CallManager read the code.
            throw new MyServerException(lzyResponse.code, lzyResponse.res_info, lzyResponse.data);
        }
        return result;
    }

    /**
     * The type argument given to JsonCallback by the subclass, e.g. LzyResponse&lt;LoginBean&gt;, or the
     * raw LzyResponse.
     */
    private Type responseType() {
        Class<?> clazz = getClass();
        // Climbs to the class whose direct parent is JsonCallback, so subclasses of subclasses
        // still find the type argument.
        while (clazz.getSuperclass() != JsonCallback.class) {
            clazz = clazz.getSuperclass();
        }
        Type type = clazz.getGenericSuperclass();
        // An anonymous new JsonCallback<LzyResponse<CallBean>>(){} yields LzyResponse<CallBean>; a
        // raw subclass falls back to LzyResponse, whose data Gson then reads as generic maps.
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : LzyResponse.class;
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        if (!showErrorToast) {
            return;
        }
        Throwable exception = response.getException();
        if (exception instanceof MyServerException) {
            // Server errors show the server's res_info; any other failure shows the fixed network
            // message.
            ToastUtil.showToast(((MyServerException) exception).getMsg());
        } else {
            ToastUtil.showToast("网络连接失败，请稍后重试");
        }
    }
}
