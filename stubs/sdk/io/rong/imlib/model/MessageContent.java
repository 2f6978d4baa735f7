package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Rong IM's message content base ({@code io.rong}, not served by a registry here). A
 * subclass carries {@link io.rong.imlib.MessageTag}, encodes itself to bytes and, through its
 * {@code (byte[])} constructor, decodes from them; in a parcel it travels as those bytes.
 */
public abstract class MessageContent implements Parcelable {
    protected MessageContent() {}

    public MessageContent(byte[] data) {}

    public abstract byte[] encode();

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeByteArray(encode()); }
}
