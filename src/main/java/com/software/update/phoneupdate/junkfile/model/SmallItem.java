/*
 * An immutable record of one junk entry, except for its tick state.
 */
package com.software.update.phoneupdate.junkfile.model;

import android.graphics.drawable.Drawable;

/**
 * One junk entry. type: 0 APK, 1 app cache (path null), 2 download, 3 large file.
 */
public class SmallItem {
    private String packageName;
    private String applicationName;
    private Drawable icon;
    /**
     * Shown through Const.formatfilesize and used by JunkFileFilter for largest-first ordering.
     */
    private long cacheSize;
    private int type;
    private String path;
    /**
     * The only field that can change after construction, through setIsCheck when the user ticks
     * the row.
     */
    private boolean isCheck;

    public SmallItem(String packageName, String applicationName, Drawable icon, long cacheSize, int type, String path, boolean isCheck) {
        this.packageName = packageName;
        this.applicationName = applicationName;
        this.icon = icon;
        this.cacheSize = cacheSize;
        this.type = type;
        this.path = path;
        this.isCheck = isCheck;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
