/*
 * Helper tied to one Context that InquiryService uses to check connectivity and publish results;
 * it can also build a MyAppModel for a single package. Publishing runs in a fixed order. It clears
 * the launcher badge through the Badges library, stores the package list in the MyAppOpen
 * singleton, sets the badge to the list size, and posts a notification that opens
 * AppUpdateActivity.
 */
package com.software.update.phoneupdate.services;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.github.arturogutierrez.Badges;
import com.github.arturogutierrez.BadgesNotSupportedException;
import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.activities.AppUpdateActivity;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;
import com.software.update.phoneupdate.models.MyAppModel;

import java.util.List;

public class handller {
    public Context context;
    public PackageManager pkgManager;
    public MyAppOpen myappopen = MyAppOpen.getInstance();

    public handller(Context context) {
        this.context = context;
        pkgManager = context.getPackageManager();
    }

    /**
     * On NameNotFoundException, prints the stack trace and returns a blank model instead of null.
     * Because the package name is set only on success, callers can check it to tell the two
     * outcomes apart.
     */
    public MyAppModel getAppDetailByPackageName(String packageName) {
        MyAppModel model = new MyAppModel();
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            PackageInfo packageInfo = pkgManager.getPackageInfo(applicationInfo.packageName, 0);

            String appName = applicationInfo.loadLabel(pkgManager).toString();
            Drawable appIcon = applicationInfo.loadIcon(pkgManager);
            String appSourceDir = applicationInfo.publicSourceDir;
            String appVersion = packageInfo.versionName;
            long appinstalldate = packageInfo.firstInstallTime;
            long appUpdateDate = packageInfo.lastUpdateTime;

            model.setAppName(appName);
            model.setAppPackageName(packageName);
            model.setAppSourceDir(appSourceDir);
            model.setAppVersion(appVersion);
            model.setAppInstallDate(appinstalldate);
            model.setAppUpdateDate(appUpdateDate);
            model.setAppIcon(appIcon);

            return model;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        return model;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available, so a pass can begin before
        // traffic actually flows.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Clears the badge, stores the list in MyAppOpen, sets the badge to the list size, and then
     * notifies. An empty list still notifies, with a count of 0.
     */
    public void sendNotifyAvailableNVApps( List<String> packageNames) {
        ClearBadge();
        myappopen.setLatestVersionList(packageNames);
        SetBadge(packageNames.size());
        // notifyUpdateCount is a format string given the list size; for example, three names put 3
        // in the message.
        NotificationInfo.displayNotification(context,AppUpdateActivity.class,
                context.getString(R.string.notification_title), context.getString(R.string.notifyUpdateCount,
                        packageNames.size()));

    }



    /**
     * Launchers without badge support throw BadgesNotSupportedException, which is ignored so the
     * notification still goes out.
     */
    public void SetBadge(int count) {
        try {
            Badges.setBadge(context, count);
        } catch (BadgesNotSupportedException badgesNotSupportedException) {
        }
    }

    /**
     * Both calls share one try block, so if removeBadge throws, setBadge(0) is skipped.
     */
    public void ClearBadge() {
        try {
            Badges.removeBadge(context);
            Badges.setBadge(context, 0);
        } catch (BadgesNotSupportedException badgesNotSupportedException) {
        }
    }

}
