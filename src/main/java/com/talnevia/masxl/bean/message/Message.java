/*
 * Wraps an IM message as one chat-list row and draws it into a recycled view holder. create picks
 * a subclass from the content type. Each subclass's showMessage builds a view and hands it to
 * showBubble for left or right bubbles, or calls showCenter for centered notices. The helpers
 * text, image and callText build the pieces shared by the subclasses.
 */
package com.talnevia.masxl.bean.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnevia.masxl.R;
import com.talnevia.masxl.bean.db.ConversationBean;
import com.talnevia.masxl.bean.login.LoginBean;
import com.talnevia.masxl.db.DbManager;
import com.talnevia.masxl.ui.message.adapter.ChatAdapter;
import com.talnevia.masxl.utils.ImageLoadeUtils;
import com.talnevia.masxl.utils.ScreenUtils;
import com.talnevia.masxl.utils.Shareds;

import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.RecallNotificationMessage;

/**
 * 聊天列表的一行：包着融云的消息，按内容画进 item_message 的控件
 */
public abstract class Message {
    /**
     * The wrapped IM message; direction and send status are read from it at draw time, so
     * replacing it changes how the row draws next.
     */
    protected io.rong.imlib.model.Message message;

    public Message(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    /**
     * 按消息内容选行；没有对应行的内容（官方消息、推送）返回 null
     */
    public static Message create(io.rong.imlib.model.Message message) {
        // Each test is an instanceof check on the content, so the first matching type wins.
        MessageContent content = message.getContent();
        if (content instanceof io.rong.message.TextMessage) return new TextMessage(message);
        if (content instanceof HQVoiceMessage) return new HighVoiceMessage(message);
        if (content instanceof CustomImageBean) return new CustomImageMessage(message);
        if (content instanceof CustomVideoMessageContent) return new CustomVideoMessage(message);
        if (content instanceof CustomGiftBean) return new CustomGiftMessage(message);
        if (content instanceof CustomGiftReceiveBean) return new CustomGiftReceiveMessage(message);
        if (content instanceof SvgaMessage) return new CustomSVGAMessage(message);
        if (content instanceof CustomTellHintBean) return new CustomTellHintMessage(message);
        if (content instanceof CustomVideoHintBean) return new CustomVideoHintMessage(message);
        // Recall notices share the system row, which tells them apart from custom system content.
        if (content instanceof CustomSystemBean || content instanceof RecallNotificationMessage) return new CustomSystemMessage(message);
        if (content instanceof SystemHeartBean) return new SystemHeartMessage(message);
        if (content instanceof SystemIdentifyBean) return new SystemIdentifyMessage(message);
        if (content instanceof CustomCardBean) return new CustomCardMessage(message);
        // Callers must skip null rows, since unknown content has no row.
        return null;
    }

    public io.rong.imlib.model.Message getMessage() {
        return message;
    }

    /**
     * Lets a row be reused with an updated message, for example after a send-status change.
     */
    public void setMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    /**
     * Direction decides the side, the text colour and whose avatar is shown.
     */
    public boolean isSelf() {
        return message.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.SEND;
    }

    public boolean isSendFail() {
        return message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED;
    }

    public abstract void showMessage(ChatAdapter.ChatViewHolder holder, Context context);

    /**
     * 气泡行：自己发的在右边（带发送中、发送失败），对方的在左边
     */
    protected void showBubble(ChatAdapter.ChatViewHolder holder, Context context, View content) {
        // Every visibility is set explicitly because holders are recycled and may still show a
        // previous row's state.
        boolean self = isSelf();
        holder.itemView.setVisibility(View.VISIBLE);
        holder.systemMessage.setVisibility(View.GONE);
        holder.rl_custom.setVisibility(View.GONE);
        holder.leftPanel.setVisibility(self ? View.GONE : View.VISIBLE);
        holder.rightPanel.setVisibility(self ? View.VISIBLE : View.GONE);
        RelativeLayout box = self ? holder.rightMessage : holder.leftMessage;
        // Clears views left by an earlier row before adding this one.
        box.removeAllViews();
        content.setBackgroundResource(self ? R.color.chat_bubble_self : R.color.chat_bubble_other);
        // Content that has no long-click handler forwards the long press to the container, so the
        // row's menu still opens.
        if (!content.isLongClickable()) {
            content.setOnLongClickListener(v -> box.performLongClick());
        }
        box.addView(content);
        // The spinner shows only while the message is SENDING, and the error mark shows only when
        // it FAILED.
        holder.sending.setVisibility(message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENDING ? View.VISIBLE : View.GONE);
        holder.error.setVisibility(isSendFail() ? View.VISIBLE : View.GONE);
        if (self) {
            // Your own avatar comes from cached login info; a null profile passes a null URL to
            // the image loader.
            LoginBean.UserInfoBean me = Shareds.getInstance().getMyInfo();
            ImageLoadeUtils.loadOvalImage(context, me == null ? null : me.getAvatar(), holder.iv_head_right);
        } else {
            // The other user's avatar is looked up from the local conversation table by target id.
            ConversationBean other = DbManager.getInstance().getConversationDataDao().queryOne(message.getTargetId());
            ImageLoadeUtils.loadOvalImage(context, other == null ? null : other.getAvatar(), holder.iv_head_left);
        }
    }

    /**
     * 居中的提示行：systemMessage，或 custom 时 rl_custom 那一行
     */
    protected void showCenter(ChatAdapter.ChatViewHolder holder, String text, boolean custom) {
        // Hides both bubble panels so only the centered line is visible.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.leftPanel.setVisibility(View.GONE);
        holder.rightPanel.setVisibility(View.GONE);
        holder.systemMessage.setVisibility(custom ? View.GONE : View.VISIBLE);
        holder.rl_custom.setVisibility(custom ? View.VISIBLE : View.GONE);
        // Clears any click handler a recycled holder may still have.
        holder.rl_custom.setOnClickListener(null);
        (custom ? holder.tv_custom_text : holder.systemMessage).setText(text);
    }

    protected TextView text(Context context, String text) {
        TextView view = new TextView(context);
        // 10dp padding on each side, converted to pixels for the screen.
        int padding = ScreenUtils.dip2px(context, 10);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(context.getResources().getColor(isSelf() ? R.color.white : R.color.colorT0));
        view.setText(text);
        return view;
    }

    protected ImageView image(Context context, String url) {
        ImageView view = new ImageView(context);
        // A 120dp square with center crop, so every image or cover shows the same size.
        int size = ScreenUtils.dip2px(context, 120);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoadeUtils.loadImage(context, url, view);
        return view;
    }

    /**
     * 通话提示：内容，有时长时加上 分:秒
     */
    protected static String callText(String content, int duration) {
        // For example, content "通话时长" with 125 seconds gives "通话时长 02:05"; 0 or a negative
        // duration returns the content alone.
        return duration > 0 ? String.format("%s %02d:%02d", content, duration / 60, duration % 60) : content;
    }
}
