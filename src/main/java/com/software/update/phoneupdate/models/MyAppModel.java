/*
 * Holds one installed app's details: name, package, source path, version, install and update
 * times, icon, type and update flags. It also provides a shared comparator that orders apps by
 * name regardless of case. InquiryService fills these models in two ways: through setters for the
 * rows it stores in the database, and through the seven-argument constructor for the list it
 * returns. The same app can therefore exist as two models with different fields set.
 */
package com.software.update.phoneupdate.models;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.Comparator;

public class MyAppModel implements Serializable {

    private Drawable icon;
    /**
     * appType is 0 for system apps and 1 for user apps, as set by InquiryService; updateStatus 1
     * marks an app with a pending update.
     */
    private int id,appType,updateStatus;
    private String appName, pkgName, sourceDir, appVersion, newUpdate;
    /**
     * Both times come from PackageInfo.firstInstallTime and lastUpdateTime, so they are
     * milliseconds since the epoch.
     */
    private long updateDate,installDate;
    /**
     * This is one shared comparator; an app with a null name throws NullPointerException.
     */
    public static Comparator<MyAppModel> AppNameSorting = new AppNameSort();


    public MyAppModel() {

    }

    public int getAppUpdateStatus() {
        return updateStatus;
    }

    public void setAppUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int typeapp) {
        this.appType = typeapp;
    }

    public Drawable getAppIcon() {
        return icon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.icon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackageName() {
        return pkgName;
    }

    public void setAppPackageName(String appPackageName) {
        this.pkgName = appPackageName;
    }

    public String getAppSourceDir() {
        return sourceDir;
    }

    public void setAppSourceDir(String appSourceDir) {
        this.sourceDir = appSourceDir;
    }

    public long getAppUpdateDate() {
        return updateDate;
    }

    public void setAppUpdateDate(long appUpdateDate) {
        this.updateDate = appUpdateDate;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public long getAppInstallDate() {
        return installDate;
    }

    public void setAppInstallDate(long appinstalldate) {
        this.installDate = appinstalldate;
    }



    /**
     * Sets everything except id, appType, updateStatus and newUpdate, which keep their defaults of
     * 0 or null; a model built here reads as a system app (type 0) until setAppType is called.
     */
    public MyAppModel(String appName, Drawable appIcon, String appPackageName, String appSourceDir, String appVersion
            , long appinstalldate, long appUpdateDate) {
        this.appName = appName;
        this.icon = appIcon;
        this.pkgName = appPackageName;
        this.sourceDir = appSourceDir;
        this.appVersion = appVersion;
        this.installDate = appinstalldate;
        this.updateDate = appUpdateDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int appId) {
        this.id = appId;
    }

    public String getNewUpdate() {
        return newUpdate;
    }

    public void setNewUpdate(String appNewUpdate) {
        this.newUpdate = appNewUpdate;
    }

    /**
     * Compares upper-cased names in the default locale. For example, "apple" and "Banana" become
     * "APPLE" and "BANANA", so apple sorts first; a plain compareTo would put "Banana" first
     * because uppercase letters sort before lowercase.
     */
    private static class AppNameSort implements Comparator<MyAppModel> {
        public int compare(MyAppModel o1, MyAppModel o2) {

            return o1.getAppName().toUpperCase().compareTo(o2.getAppName().toUpperCase());
        }
    }
}
