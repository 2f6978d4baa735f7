package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Rong IM's recall notice ({@code io.rong}, not served by a registry here): the content
 * that takes the place of a recalled message, naming who recalled it and when.
 */
@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    private final String operatorId;
    private final long recallTime;

    public RecallNotificationMessage(String operatorId, long recallTime) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
    }

    @Override
    public byte[] encode() {
        return (operatorId + "," + recallTime).getBytes(StandardCharsets.UTF_8);
    }
}
