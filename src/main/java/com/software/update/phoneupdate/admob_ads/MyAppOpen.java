/*
 * Combines process-wide state with a started-activity counter. Other screens reach it through
 * getInstance. The version list is stored as JSON in default preferences whenever a base context
 * exists, and kept in memory otherwise. The counter and wasInBackground together find the first
 * activity started after the whole app was stopped; that start triggers an app-open ad unless
 * outercount says the user left on purpose.
 */
package com.software.update.phoneupdate.admob_ads;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.software.update.phoneupdate.BuildConfig;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.junkfile.utilts.SelectUtils;
import com.software.update.phoneupdate.models.EnomsNumber;
import com.software.update.phoneupdate.models.LastPackageNameDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It holds the chosen list mode, the packages with a newer store version (kept
 * across restarts), the live activities, and shows the app-open ad when the app comes back to the
 * foreground on its own (outercount 0).
 */
public class MyAppOpen extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Preference key under which the JSON list is stored.
     */
    private static final String LATEST_VERSION_LIST = "LatestVersionList";

    /** 1 when the user left on purpose (a system screen or an ad), 0 otherwise. */
    public static int outercount = 0;

    /**
     * Set by onCreate. If getInstance runs before that, it creates a bare object with no base
     * context, and the preference branches below are skipped.
     */
    private static MyAppOpen instance;
    /**
     * Static and never stored, so it is lost when the process is killed.
     */
    private static int choiceActivity;

    private final List<Activity> activities = new ArrayList<>();
    private List<String> latestVersionList = new ArrayList<>();
    private int startedActivities = 0;
    private boolean wasInBackground = false;

    public static MyAppOpen getInstance() {
        if (instance == null) {
            instance = new MyAppOpen();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SelectUtils.initview(this);
        registerActivityLifecycleCallbacks(this);
    }

    public void setChoiceActivity(int choice) {
        choiceActivity = choice;
    }

    public int getChoiceActivity() {
        return choiceActivity;
    }

    public void setLatestVersionList(List<String> list) {
        // Copied, so later changes to the caller's list do not affect it.
        latestVersionList = new ArrayList<>(list);
        // Guards against the bare instance getInstance can create, which has no context for
        // preferences.
        if (getBaseContext() != null) {
            preferences().edit()
                    .putString(LATEST_VERSION_LIST, new Gson().toJson(new LastPackageNameDetails(latestVersionList)))
                    .apply();
        }
    }

    /**
     * Preferences win over memory. A missing key gives a null string, Gson returns null for it,
     * and the in-memory copy is used. The caller always gets a fresh copy.
     */
    public List<String> getLatestVersionList() {
        if (getBaseContext() != null) {
            LastPackageNameDetails details = new Gson().fromJson(
                    preferences().getString(LATEST_VERSION_LIST, null), LastPackageNameDetails.class);
            if (details != null && details.getList() != null) {
                return new ArrayList<>(details.getList());
            }
        }
        return new ArrayList<>(latestVersionList);
    }

    public boolean getReminderStatus() {
        // True when there is no context or the setting was never stored.
        return getBaseContext() == null
                || preferences().getBoolean(EnomsNumber.Settings.ReminderStatus.toString(), true);
    }

    /**
     * The list only changes through these calls; the lifecycle callbacks do not touch it.
     */
    public void doForCreate(Activity activity) {
        activities.add(activity);
    }

    public void doForFinish(Activity activity) {
        activities.remove(activity);
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Fires only when the count goes from 0 to 1. Example: A starts (1), opens B (2), A stops (1,
     * not background). Home stops B (0, background). Returning starts B at 0, so the ad is fetched
     * if outercount is 0, ads are "on" and the device is online.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0 && wasInBackground && outercount == 0
                && Ads_Const.get_ads_status(activity).equalsIgnoreCase("on") && Ads_Const.isOnline(activity)) {
            new AppOpenManager(activity).fetchAd(BuildConfig.Ads_Appopen, "AppOpen", new adAppOpenListener() {
                @Override
                public void afterEventAction(boolean adShown) {
                    // Runs whether or not an ad was shown, so the next real return can show an ad
                    // again.
                    outercount = 0;
                }
            });
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // True only when the last started activity stops for a reason other than a configuration
        // change. A rotation briefly reaches 0, but it does not count as leaving.
        wasInBackground = --startedActivities == 0 && !activity.isChangingConfigurations();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
