/*
 * Generic subject contract: observers of type T are added and removed, and actions of type K are
 * broadcast.
 */
package com.dorreto.writeonphotos.phototexteditor.pattern;

public interface Subject<T, K> {

    void registerObserver(T observer);

    void removeObserver(T observer);

    void notifyObservers(K action);
}
