/*
 * Background service that finds installed apps whose available version differs from the installed
 * one and notifies about them. Each start clears both result lists, then does nothing more unless
 * a network is available. If the database already holds pending-update rows, it reloads them and
 * notifies at once. Otherwise a pooled AsyncTask rebuilds the database from launchable apps,
 * checks each app's version one after another, records the differing ones, and notifies once the
 * count of checked apps equals the list size. The result lists, versionCount and installAppList
 * are service fields written by both onStartCommand and that background task.
 */
package com.software.update.phoneupdate.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.IBinder;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;
import com.software.update.phoneupdate.db.DatabaseHelper;
import com.software.update.phoneupdate.models.EnomsNumber;
import com.software.update.phoneupdate.models.MyAppModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InquiryService extends Service {
    /**
     * The two lists grow in step: each pending app adds its model to availableVersions and its
     * package name to updatablePackageNames, and only the names reach the notification.
     */
    public List<String> updatablePackageNames = new ArrayList<>();
    public List<MyAppModel> availableVersions = new ArrayList<>();

    public handller controller;
    public Drawable appIcon;
    public File file;

    /**
     * Counts the apps checked in the current pass and is reset to 0 only when it reaches
     * installAppList.size().
     */
    public int versionCount = 0;
    public Context context = this;
    public DatabaseHelper dbHelper = new DatabaseHelper(context);
    public List<MyAppModel> installAppList = new ArrayList<>();
    public MyAppOpen myappopen;

    @Override
    public void onCreate() {
        super.onCreate();
        controller = new handller(context);
        myappopen = MyAppOpen.getInstance();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Clearing on every start keeps a new pass from reporting names left over from the
        // previous one.
        updatablePackageNames.clear();
        availableVersions.clear();
        if (controller.isNetworkAvailable()) {
            // Reuse stored pending updates if any, otherwise rescan installed apps
            if (dbHelper.GetUpdateList(1).size() > 0) {
                // GetUpdateList(1) is called again for the bound check and for each model and
                // name, so the loop relies on every call returning the same rows in the same
                // order.
                for (int i = 0; i < dbHelper.GetUpdateList(1).size(); i++) {
                    availableVersions.add(dbHelper.GetUpdateList(1).get(i));
                    updatablePackageNames.add(dbHelper.GetUpdateList(1).get(i).getAppPackageName());
                }
                SendNotify();
            } else {
                // Runs on the thread pool rather than the default serial executor, which keeps the
                // serial executor free while getUpdatedAppList blocks on each version check it
                // starts with execute().
                new ApiTaskFOrSystemApp().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }


        }

        return START_STICKY;
    }

    /**
     * Calls dbHelper.DeleteAll() before inserting, so the stored rows reflect only this scan.
     * Database rows get an appType but no icon, while the returned models get the icon but keep
     * appType 0. A package that disappears between listing and lookup throws NameNotFoundException
     * and is skipped. The returned list is sorted by name.
     */
    public ArrayList<MyAppModel> GetInstallApps() {
        dbHelper.DeleteAll();
        ArrayList<MyAppModel> apps = new ArrayList<MyAppModel>();
        PackageManager pManager = getPackageManager();

        List<ApplicationInfo> list = pManager.getInstalledApplications(PackageManager.GET_META_DATA);
        final ArrayList<ApplicationInfo> installedPackages = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Only packages with a launch intent are kept, so packages without a launcher entry
            // are never stored or checked.
            if (pManager.getLaunchIntentForPackage(list.get(i).packageName) != null) {
                installedPackages.add(list.get(i));
            }
        }

        for (final ApplicationInfo applicationInfo : installedPackages) {
            try {
                PackageInfo packageInfo;


                packageInfo = getPackageManager().getPackageInfo(applicationInfo.packageName, 0);
                String appName = applicationInfo.loadLabel(getPackageManager()).toString();
                String appPackageName = applicationInfo.packageName;
                String appSourceDir = applicationInfo.publicSourceDir;
                String appVersion = packageInfo.versionName;
                long appinstalldate = packageInfo.firstInstallTime;
                long appUpdateDate = packageInfo.lastUpdateTime;
                appIcon = applicationInfo.loadIcon(getPackageManager());
                file = new File(packageInfo.applicationInfo.publicSourceDir);

                MyAppModel model = new MyAppModel();
                model.setAppName(appName);
                model.setAppPackageName(appPackageName);
                model.setAppSourceDir(appSourceDir);
                model.setAppVersion(appVersion);
                model.setAppInstallDate(appinstalldate);
                model.setAppUpdateDate(appUpdateDate);


                // system apps (and their updates) are stored as type 0, user apps as type 1
                if ((applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0) {
                    model.setAppType(0);
                    dbHelper.Insert(model);
                } else {
                    model.setAppType(1);
                    dbHelper.Insert(model);
                }
                apps.add(new MyAppModel(appName,
                        appIcon, appPackageName, appSourceDir, appVersion
                        , appinstalldate, appUpdateDate));



            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        Collections.sort(apps, MyAppModel.AppNameSorting);
        return apps;
    }

    /**
     * This runs on the background thread, and each get() blocks until its check returns. If a
     * check throws, onVersionChecked is never reached for that app, so versionCount falls short of
     * the list size and SendNotify does not run in that pass.
     */
    public void getUpdatedAppList() {
        for (MyAppModel model : installAppList) {
            try {
                String version = new AsynCheckVersion().execute(model.getAppPackageName()).get();
                onVersionChecked(model, version);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Counting comes first so the last app triggers the notification whether or not it has a new
     * version. For example, with 3 apps the third call raises versionCount to 3, which matches the
     * size, so the count resets to 0 and the names collected so far are sent.
     */
    public void onVersionChecked(final MyAppModel model, final String version) {
        versionCount++;
        if (isNewVersion(context, model.getAppVersion(), version)) {
            availableVersions.add(model);
            updatablePackageNames.add(model.getAppPackageName());
            // Status 1 is set before InsertUpdateList so the stored row already carries it.
            model.setAppUpdateStatus(1);
            dbHelper.InsertUpdateList(model);
        }

        // when all installed apps have been checked, notify
        if (versionCount == installAppList.size()) {
            versionCount = 0;
            SendNotify();

        }
    }

    /**
     * Compares strings only, not version order: any non-empty value that differs from the
     * installed one counts as new. For example, installed "2.1" with fetched "2.0" gives true,
     * while fetched "2.1", "NotFoundApp" or the variesWithDevice text gives false.
     */
    public static boolean isNewVersion(Context context, String installedVersion, String version) {
        return version != null && !version.isEmpty() && !version.equals(EnomsNumber.Error.NotFoundApp.toString())
                && !version.equals(installedVersion)
                && !version.equals(context.getString(R.string.variesWithDevice));
    }

    public void SendNotify() {
        // When reminders are off, nothing is shown and the list is not stored in MyAppOpen either,
        // because storing happens inside sendNotifyAvailableNVApps.
        if (myappopen.getReminderStatus()) {
            controller.sendNotifyAvailableNVApps(updatablePackageNames);
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    /**
     * Both steps share one background thread, so installAppList is assigned before
     * getUpdatedAppList iterates it.
     */
    public class ApiTaskFOrSystemApp extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            installAppList = GetInstallApps();

            getUpdatedAppList();
            return null;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
