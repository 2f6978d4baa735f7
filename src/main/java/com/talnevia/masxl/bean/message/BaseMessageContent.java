/*
 * Base for the app's custom IM messages. The message body is the JSON of the subclass's own
 * fields, written by encode and read back by the byte-array constructor. writeToParcel reuses
 * encode, so the parcel and the network use the same bytes.
 */
package com.talnevia.masxl.bean.message;

import android.os.Parcel;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

/**
 * 自定义消息的公共部分：消息体是字段的 JSON
 */
public abstract class BaseMessageContent extends MessageContent {
    /**
     * One Gson instance is shared by all message types.
     */
    private static final Gson GSON = new Gson();

    protected BaseMessageContent() {
    }

    /**
     * Fills this message's fields from the JSON that {@link #encode()} wrote.
     */
    protected BaseMessageContent(byte[] data) {
        // Parses the bytes into a separate instance of the actual subclass, built by Gson, whose
        // values are then copied into this object.
        Object decoded = GSON.fromJson(new String(data, StandardCharsets.UTF_8), getClass());
        try {
            // Only fields declared directly on the concrete subclass are copied; inherited fields
            // are not touched here.
            for (Field field : getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    // setAccessible is required because the subclass fields are private.
                    field.set(this, field.get(decoded));
                }
            }
        } catch (IllegalAccessException e) {
            // Reflection failures are rethrown unchecked, because MessageContent's decode path
            // gives no checked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] encode() {
        // Gson writes every non-transient instance field, for example {"gift_id":3,"gift_num":2}.
        return GSON.toJson(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same JSON bytes into the parcel, so reading it back needs the byte-array
        // constructor.
        dest.writeByteArray(encode());
    }
}
