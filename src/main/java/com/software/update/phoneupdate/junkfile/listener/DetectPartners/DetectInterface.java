package com.software.update.phoneupdate.junkfile.listener.DetectPartners;

/**
 * Observer pattern for broadcasting events.
 */
public interface DetectInterface<T> {

    /**
     * Called once per broadcast with the value given to notifyObservers.
     */
    void notifyAction(T extra);
}
