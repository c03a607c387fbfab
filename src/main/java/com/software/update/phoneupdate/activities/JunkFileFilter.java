/*
 * Stateless comparator, so the single shared INSTANCE can be reused by every sort.
 */
package com.software.update.phoneupdate.activities;

import com.software.update.phoneupdate.junkfile.model.SmallItem;

import java.util.Comparator;

/**
 * Orders junk entries by size, largest first.
 */
public class JunkFileFilter implements Comparator<SmallItem> {

    public static final JunkFileFilter INSTANCE = new JunkFileFilter();

    @Override
    public int compare(SmallItem a, SmallItem b) {
        // b is passed first to reverse the order: sizes 5 and 9 give a positive result, so 9 sorts
        // first. Long.compare avoids the overflow a subtraction could hit.
        return Long.compare(b.getCacheSize(), a.getCacheSize());
    }
}
