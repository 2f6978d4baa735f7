/*
 * updateDiy posts to the version endpoint, tagged with the context, and compares the server's
 * version_code with the installed BuildConfig.VERSION_CODE. A newer server version opens a confirm
 * dialog with the version name and release notes. Its confirm button hands download_url to
 * whatever app handles ACTION_VIEW. Otherwise nothing appears, except a toast when type is 2.
 */
package com.talnevia.masxl.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.talnevia.masxl.BuildConfig;
import com.talnevia.masxl.base.api.ApiUrls;
import com.talnevia.masxl.callback.JsonCallback;
import com.talnevia.masxl.callback.LzyResponse;
import com.talnevia.masxl.dialog.ConfirmDialog;
import com.talnevia.masxl.utils.ToastUtil;

/**
 * 版本更新：问服务器最新的版本，比本机新就提示下载
 */
public class AppUpdater {

    /**
     * type 2: 手动检查，已是最新时也提示
     */
    public static void updateDiy(Context context, int type) {
        OkGo.<LzyResponse<VersionBean>>post(ApiUrls.APP_VERSION)
                .tag(context)
                .execute(new JsonCallback<LzyResponse<VersionBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VersionBean>> response) {
                        VersionBean bean = response.body().data;
                        // Equal codes count as up to date. For example, server 12 against
                        // installed 12 stops here, while 13 shows the dialog.
                        if (bean.version_code <= BuildConfig.VERSION_CODE) {
                            if (type == 2) {
                                ToastUtil.showToast("已是最新版本");
                            }
                            return;
                        }
                        ConfirmDialog dialog = new ConfirmDialog(context, "发现新版本 " + bean.version_name);
                        dialog.setShowHint(bean.content);
                        dialog.setOkText("立即更新");
                        // The download opens outside the app through a view intent on the parsed
                        // link; this method downloads nothing itself.
                        dialog.setOnSureListener(() -> context.startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(bean.download_url))));
                        dialog.show();
                    }
                });
    }

    /**
     * Holds the data part of the response that onSuccess reads.
     */
    static class VersionBean {
        int version_code;
        String version_name;
        String content;
        String download_url;
    }
}
