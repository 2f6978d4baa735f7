package io.rong.imlib.model;

import android.os.Parcelable;

/**
 * Stand-in for Rong IM's message content base ({@code io.rong}, not served by a registry here). A
 * subclass carries {@link io.rong.imlib.MessageTag}, encodes itself to bytes and, through its
 * {@code (byte[])} constructor, decodes from them.
 */
public abstract class MessageContent implements Parcelable {
    protected MessageContent() {}

    public MessageContent(byte[] data) {}

    public abstract byte[] encode();
}
