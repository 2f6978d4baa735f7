/*
 * Invitation to a video chat built from the invite data: title, hint and button texts. Accepting
 * starts a video call to the inviter through CallManager, and ignoring only closes the dialog.
 */
package com.talnevia.masxl.dialog;

import android.app.Activity;

import com.talnevia.masxl.bean.guide.DialogVideoCallDetailBean;
import com.talnevia.masxl.call.CallManager;

/**
 * 视频聊天邀请：接受就向邀请人发起视频通话
 */
public class GuideVideoCallDialog extends ConfirmDialog {

    public GuideVideoCallDialog(Activity activity, DialogVideoCallDetailBean bean) {
        super(activity, bean.getNick_name() + " 邀请你视频聊天");
        setShowHint(bean.getContent());
        setOkText("接受");
        setCancelText("忽略");
        // true selects a video call; insufficient coins then open the pay dialog from startCall.
        setOnSureListener(() -> CallManager.getInstance().startCall(activity, bean.getUser_id(), true));
    }
}
