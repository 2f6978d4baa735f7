package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.MessageContent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Rong IM's client ({@code io.rong}, not served by a registry here), to grow into an
 * in-process IM service. So far: {@link #init}, the registry of message types by their
 * {@link MessageTag} name, and {@link #logout}.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> MESSAGE_TYPES = new ConcurrentHashMap<>();

    private static volatile Context context;
    private static volatile String appKey;

    /** The user id of the signed-in connection, null when logged out. */
    volatile String currentUserId;

    private RongIMClient() {}

    public static RongIMClient getInstance() { return INSTANCE; }

    public static void init(Context ctx, String key) {
        if (ctx == null) throw new IllegalArgumentException("context == null");
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appKey = key;
    }

    /**
     * Registers a content type under its {@link MessageTag#value()}; a class without the annotation
     * is refused with an IllegalArgumentException.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (type == null) throw new IllegalArgumentException("message type == null");
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        MESSAGE_TYPES.put(tag.value(), type);
    }

    /** The class registered under {@code objectName}, or null. */
    static Class<? extends MessageContent> getMessageType(String objectName) {
        return objectName == null ? null : MESSAGE_TYPES.get(objectName);
    }

    static Context getContext() { return context; }

    static String getAppKey() { return appKey; }

    /** Ends the connection of the signed-in user; this device receives nothing more for them. */
    public void logout() { currentUserId = null; }
}
