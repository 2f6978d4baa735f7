package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for Rong IM's message type annotation ({@code io.rong}, not served by a registry here):
 * the object name of a {@link io.rong.imlib.model.MessageContent} class and how it is kept.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Not stored, not counted (e.g. status messages). */
    int NONE = 0;
    /** Stored in the history. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread. */
    int ISCOUNTED = 3;
    /** A transient status message. */
    int STATUS = 16;

    String value();

    int flag() default NONE;
}
