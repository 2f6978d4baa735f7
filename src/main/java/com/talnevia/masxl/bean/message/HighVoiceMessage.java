/*
 * Shows a high-quality voice message as a text bubble that plays the audio when tapped.
 */
package com.talnevia.masxl.bean.message;

import android.content.Context;
import android.widget.TextView;

import com.talnevia.masxl.utils.AudioUtil;

import io.rong.message.HQVoiceMessage;
import com.talnevia.masxl.ui.message.adapter.ChatAdapter;

/**
 * 高清语音消息：点一下播放
 */
public class HighVoiceMessage extends Message {

    public HighVoiceMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        HQVoiceMessage voice = (HQVoiceMessage) message.getContent();
        // The label is the duration plus a quote mark and a small icon, for example 5" ((· for a
        // five-second clip.
        TextView view = text(context, voice.getDuration() + "\" ((·");
        // Plays from the local file path, so it relies on the audio having been downloaded to the
        // device.
        view.setOnClickListener(v -> AudioUtil.getInstance().playVoice(context, voice.getLocalPath().getPath()));
        showBubble(holder, context, view);
    }
}
