package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Rong IM's client ({@code io.rong}, not served by a registry here): an in-process IM
 * service. {@link #init}, the registry of message types by their {@link MessageTag} name,
 * {@link #connect} with a token, sending, receiving ({@link #receive} is this stand-in's way in for
 * what another user sends), history per target, delete, recall and {@link #logout}. Messages are
 * kept in memory per connected user and target; callbacks come on the main thread. With no IM
 * server to resolve a token, the token itself names the connected user.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> MESSAGE_TYPES = new ConcurrentHashMap<>();
    /** connected user -> target id -> messages, oldest first */
    private static final Map<String, Map<String, List<Message>>> HISTORY = new HashMap<>();
    private static int lastMessageId;
    private static volatile OnReceiveMessageListener receiveListener;

    public enum ErrorCode { CONNECT_TOKEN_INCORRECT, RC_NET_UNAVAILABLE, RC_MSG_NOT_FOUND }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Told the connected user id on success. */
    public abstract static class ConnectCallback extends ResultCallback<String> {
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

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
        // A process starts with an empty in-memory store.
        HISTORY.clear();
        INSTANCE.currentUserId = null;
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

    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            post(() -> callback.onError(ErrorCode.CONNECT_TOKEN_INCORRECT));
            return;
        }
        INSTANCE.currentUserId = token;
        post(() -> callback.onSuccess(token));
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) { receiveListener = listener; }

    /** Keeps the message (a new id on its first send) and sends it; without a connection it fails. */
    public synchronized void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        if (currentUserId == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            post(() -> callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE));
            return;
        }
        message.setSenderUserId(currentUserId);
        if (message.getMessageId() == 0) {
            message.setMessageId(++lastMessageId);
            history(message.getTargetId()).add(message);
        }
        callback.onAttached(message);
        message.setSentStatus(Message.SentStatus.SENT);
        post(() -> callback.onSuccess(message));
    }

    /** The IM service delivers what {@code senderId} sent to the connected user; nothing arrives while logged out. */
    public synchronized void receive(String senderId, MessageContent content) {
        if (currentUserId == null) return;
        Message message = Message.obtain(senderId, content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.SENT);
        message.setSenderUserId(senderId);
        message.setMessageId(++lastMessageId);
        history(senderId).add(message);
        OnReceiveMessageListener listener = receiveListener;
        if (listener != null) post(() -> listener.onReceived(message, 0));
    }

    /** Up to {@code count} messages older than {@code oldestMessageId} (-1: the latest), newest first. */
    public synchronized void getHistoryMessages(String targetId, int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        if (currentUserId == null) {
            post(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
            return;
        }
        List<Message> all = history(targetId);
        List<Message> page = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
            if (oldestMessageId <= 0 || all.get(i).getMessageId() < oldestMessageId) page.add(all.get(i));
        }
        post(() -> callback.onSuccess(page));
    }

    public synchronized void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        for (List<Message> messages : HISTORY.getOrDefault(currentUserId, new HashMap<>()).values()) {
            for (int id : messageIds) messages.removeIf(m -> m.getMessageId() == id);
        }
        post(() -> callback.onSuccess(true));
    }

    /** Puts a recall notice in place of a kept message's content. */
    public synchronized void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        if (currentUserId == null || !history(message.getTargetId()).contains(message)) {
            post(() -> callback.onError(ErrorCode.RC_MSG_NOT_FOUND));
            return;
        }
        RecallNotificationMessage notice = new RecallNotificationMessage(currentUserId, System.currentTimeMillis());
        message.setContent(notice);
        post(() -> callback.onSuccess(notice));
    }

    private List<Message> history(String targetId) {
        return HISTORY.computeIfAbsent(String.valueOf(currentUserId), k -> new HashMap<>()).computeIfAbsent(targetId, k -> new ArrayList<>());
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
