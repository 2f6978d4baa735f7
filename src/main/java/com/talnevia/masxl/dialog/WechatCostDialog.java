/*
 * Runs paid viewing of another user's WeChat id through lookWechat, which posts the request and
 * chooses the next step from the reply. The dialog itself is one of those steps: its OK button
 * calls lookWechat again for the same user with confirm 1. A reply carrying a price leads back to
 * a new instance of this dialog. A reply without a price leads to the copied id. A server error
 * with code 400014 leads to WeChatNoteDialog.
 */
package com.talnevia.masxl.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.bean.home.WeChatLookBean;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.callback.MyServerException;
import com.talnevia.masxl.utils.ToastUtil;

/**
 * 查看微信要花金币：确定后付费查看
 */
public class WechatCostDialog extends ConfirmDialog {

    public WechatCostDialog(Context context, String costCoin, int userId) {
        super(context, "查看TA的微信");
        setShowHint("需要花费" + costCoin + "金币，确定查看吗？");
        // Each confirmation sends a fresh request; the dialog keeps no state of its own beyond the
        // captured context and user id.
        setOnSureListener(() -> lookWechat(context, userId, 1));
    }

    /**
     * LOOK_WECHAT: confirm 0 asks, 1 pays. A price in the answer asks for confirming here; no price
     * means the WeChat id is there, copied and shown. Code 400014 (too few coins) opens
     * WeChatNoteDialog.
     */
    public static void lookWechat(Context context, int userId, int confirm) {
        // The request is tagged with the context, so it can be cancelled by that tag, for example
        // when a screen closes.
        OkGo.<LzyResponse<WeChatLookBean>>post(ApiUrls.LOOK_WECHAT)
                .params("profile_user_id", userId)
                .params("confirm", confirm)
                .tag(context)
                .execute(new JsonCallback<LzyResponse<WeChatLookBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<WeChatLookBean>> response) {
                        WeChatLookBean bean = response.body().data;
                        // An empty or null cost_coin is taken to mean the id came back; only then
                        // is anything copied.
                        if (!TextUtils.isEmpty(bean.getCost_coin())) {
                            new WechatCostDialog(context, bean.getCost_coin(), userId).show();
                            return;
                        }
                        // The id goes to the clipboard under the label "wechat" and is also
                        // repeated in the toast, so the user sees what was copied.
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("wechat", bean.getWechat()));
                        ToastUtil.showToast("TA的微信：" + bean.getWechat() + "（已复制）");
                    }

                    @Override
                    public void onError(Response<LzyResponse<WeChatLookBean>> response) {
                        super.onError(response);
                        // super.onError runs first in every case; exceptions that are not
                        // MyServerException, such as I/O failures, get one fixed network message.
                        if (!(response.getException() instanceof MyServerException)) {
                            ToastUtil.showToast("网络连接失败，请稍后重试");
                            return;
                        }
                        MyServerException exception = (MyServerException) response.getException();
                        // The top-up prompt needs the WeChatLookBean from the error data for its
                        // cost text, so code 400014 without that data falls through to a plain
                        // toast.
                        if (exception.getCode() == 400014 && exception.getData() instanceof WeChatLookBean) {
                            new WeChatNoteDialog(context, (WeChatLookBean) exception.getData(), exception.getMsg()).show();
                        } else {
                            ToastUtil.showToast(exception.getMsg());
                        }
                    }
                });
    }
}
