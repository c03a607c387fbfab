/*
 * Holds usage figures for one app: its package name, its total time in the foreground and how many
 * times it was launched. The constructor sets all three values, and getters and setters expose
 * each one. toString prints all three and is useful for logging.
 */
package com.software.update.phoneupdate.Model;

public class AppUsageInfo {
    public  String packageName;
    public long totalTimeInForeground;
    /**
     * Unlike the two fields above it, this one is private, so callers must go through
     * getLaunchCount and setLaunchCount.
     */
    private int launchCount;

    public AppUsageInfo(String packageName, long totalTimeInForeground, int launchCount) {
        this.packageName = packageName;
        this.totalTimeInForeground = totalTimeInForeground;
        this.launchCount = launchCount;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getTotalTimeInForeground() {
        return totalTimeInForeground;
    }

    public int getLaunchCount() {
        return launchCount;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTotalTimeInForeground(long totalTimeInForeground) {
        this.totalTimeInForeground = totalTimeInForeground;
    }

    public void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }

    @Override
    public String toString() {
        return "AppUsageInfo{" +
                "packageName='" + packageName + '\'' +
                ", totalTimeInForeground=" + totalTimeInForeground +
                ", launchCount=" + launchCount +
                '}';
    }
}
