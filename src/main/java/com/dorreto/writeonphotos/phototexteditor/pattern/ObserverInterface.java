/*
 * Generic observer that receives one action of type T per notification.
 */
package com.dorreto.writeonphotos.phototexteditor.pattern;

public interface ObserverInterface<T> {
    void notifyAction(T action);
}
