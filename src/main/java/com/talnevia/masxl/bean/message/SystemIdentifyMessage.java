/*
 * Chat-list row for an "app:identify" message: shows its text centred and opens
 * IdentityCenterActivity when tapped.
 */
package com.talnevia.masxl.bean.message;

import android.content.Context;
import android.content.Intent;

import com.talnevia.masxl.ui.identity.IdentityCenterActivity;
import com.talnevia.masxl.ui.message.adapter.ChatAdapter;

/**
 * 实名认证提示，点一下去认证
 */
public class SystemIdentifyMessage extends Message {

    public SystemIdentifyMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // The cast needs the content to be a SystemIdentifyBean.
        showCenter(holder, ((SystemIdentifyBean) message.getContent()).getContent(), true);
        // Set on each showMessage call, so whichever holder shows this row gets the tap that opens
        // the identity center.
        holder.rl_custom.setOnClickListener(v -> context.startActivity(new Intent(context, IdentityCenterActivity.class)));
    }
}
