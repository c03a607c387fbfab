/*
 * Keeps a list of listeners and passes each value given to notifyObservers to every registered
 * listener, in registration order. getInstance creates the shared instance on its first call and
 * returns that same instance afterwards.
 */
package com.software.update.phoneupdate.junkfile.listener.DetectPartners;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer pattern for broadcasting events.
 */
public class DetectUtils<T> implements Field<DetectInterface<T>, T> {

    private static DetectUtils instance;

    private List<DetectInterface> observers = new ArrayList<>();

    public static DetectUtils getInstance() {
        if (instance == null) {
            instance = new DetectUtils();
        }
        return instance;
    }

    @Override
    public void registerObserver(DetectInterface<T> o) {
        // A listener already in the list is not added again, so it gets one call per notification.
        if (!observers.contains(o)) {
            observers.add(o);
        }
    }

    @Override
    public void removeObserver(DetectInterface<T> o) {
        observers.remove(o);
    }

    @Override
    public void notifyObservers(T value) {
        for (DetectInterface o : observers) {
            o.notifyAction(value);
        }
    }
}
