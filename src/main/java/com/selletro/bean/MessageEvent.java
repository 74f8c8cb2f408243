/*
 * Carries one of two fixed event names. getEventName() gives the enum constant's name, for example
 * DOWNLOAD_FAILED.
 */
package com.selletro.bean;

public class MessageEvent {
    public enum EVENT_NAME_MAP {
        RELOAD_REACT_NATIVE_APP, DOWNLOAD_FAILED
    }

    private final EVENT_NAME_MAP eventName;

    public MessageEvent(EVENT_NAME_MAP eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName.toString();
    }
}
