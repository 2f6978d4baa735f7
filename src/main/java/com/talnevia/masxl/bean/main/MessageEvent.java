/*
 * Shares one Observable for in-app messages, so observers registered on it are notified by whoever
 * posts through the same instance.
 */
package com.talnevia.masxl.bean.main;

import java.util.Observable;

/**
 * 应用内的消息（如 eventbean.EventBean）分发给各个观察者
 */
public class MessageEvent extends Observable {
    private static MessageEvent instance;

    /**
     * The first call creates the shared instance and later calls return that same object.
     */
    public static MessageEvent getInstance() {
        if (instance == null) {
            instance = new MessageEvent();
        }
        return instance;
    }
}
