package com.software.update.phoneupdate.junkfile.listener.DetectPartners;

/**
 * Observable side of the observer pattern.
 */
public interface Field<T, K> {

    /**
     * T is the observer type and K the type of the broadcast value.
     */
    void registerObserver(T o);

    void removeObserver(T o);

    void notifyObservers(K value);
}
