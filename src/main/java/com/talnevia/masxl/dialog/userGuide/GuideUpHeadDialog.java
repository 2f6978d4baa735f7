/*
 * Builds an avatar-upload prompt whose title and text come from the server bean, with OK opening
 * the signed-in user's own detail page by the stored user id.
 */
package com.talnevia.masxl.dialog.userGuide;

import android.app.Activity;

import com.google.gson.Gson;
import com.talnevia.masxl.bean.guide.DialogCompleteHeadBean;
import com.talnevia.masxl.bean.message.NotifyRemindBean;
import com.talnevia.masxl.dialog.ConfirmDialog;
import com.talnevia.masxl.ui.home.UserDetailNewActivity;
import com.talnevia.masxl.utils.Shareds;
import com.talnevia.masxl.utils.SpUtils;

/**
 * 上传头像引导：去自己的主页换头像；关闭后当天不再弹出
 */
public class GuideUpHeadDialog extends ConfirmDialog {

    public GuideUpHeadDialog(Activity activity, DialogCompleteHeadBean bean) {
        super(activity, bean.getTitle());
        setShowHint(bean.getContent());
        setOkText("去上传");
        setOnSureListener(() -> UserDetailNewActivity.toActivity(activity, Shareds.getInstance().getUserId()));
        // Every dismissal, by OK, cancel or back, stores the current time in milliseconds, wrapped
        // in a NotifyRemindBean and serialised to JSON, under key guide_dialog_put_head.
        setOnDismissListener(dialog -> SpUtils.put("guide_dialog_put_head",
                new Gson().toJson(new NotifyRemindBean(System.currentTimeMillis()))));
    }
}
