/*
 * Holds one lazily created subject shared by the whole process; screens register an observer, and
 * notifyObservers passes a TemplateSelectedAction to each listed observer in the order they
 * registered.
 */
package com.dorreto.writeonphotos.phototexteditor.pattern;

import com.dorreto.writeonphotos.phototexteditor.model.event.TemplateSelectedAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide subject that hands each selected template to every registered observer.
 */
public class ObserverUtils implements Subject<ObserverInterface<TemplateSelectedAction>, TemplateSelectedAction> {
    private static ObserverUtils instance;
    private final List<ObserverInterface<TemplateSelectedAction>> observers = new ArrayList<>();

    /**
     * Synchronized so that two threads calling at once still get the same single instance.
     */
    public static synchronized ObserverUtils getInstance() {
        if (instance == null) {
            instance = new ObserverUtils();
        }
        return instance;
    }

    @Override
    public void registerObserver(ObserverInterface<TemplateSelectedAction> observer) {
        // contains uses equals, so an observer that is already listed is not added again and gets
        // each action only once.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(ObserverInterface<TemplateSelectedAction> observer) {
        // Removing an observer that was never registered leaves the list unchanged.
        observers.remove(observer);
    }

    @Override
    public void notifyObservers(TemplateSelectedAction action) {
        // A copy, so an observer may unregister while being notified.
        for (ObserverInterface<TemplateSelectedAction> observer : new ArrayList<>(observers)) {
            observer.notifyAction(action);
        }
    }
}
