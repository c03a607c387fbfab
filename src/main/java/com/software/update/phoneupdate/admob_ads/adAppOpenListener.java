/*
 * A single-method callback that AppOpenManager calls and MyAppOpen implements.
 */
package com.software.update.phoneupdate.admob_ads;

/**
 * Told once when an app-open ad request ends: true when an ad was shown and dismissed, false when
 * none could be loaded or shown.
 */
public interface adAppOpenListener {
    void afterEventAction(boolean adShown);
}
