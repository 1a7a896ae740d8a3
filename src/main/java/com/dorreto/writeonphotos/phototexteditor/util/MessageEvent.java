/*
 * Pairs an action string with an untyped payload that receivers must cast.
 */
package com.dorreto.writeonphotos.phototexteditor.util;

public class MessageEvent {
    public String action;
    public Object object;

    public MessageEvent(String action, Object object) {
        this.action = action;
        this.object = object;
    }
}
