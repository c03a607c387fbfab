/*
 * Shared helpers that subclasses call from onCreate and from list actions. Each method that leaves
 * the app for a system screen first raises MyAppOpen.outercount. When the user comes back,
 * MyAppOpen sees that flag and does not show the app-open ad.
 */
package com.software.update.phoneupdate.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;

import java.util.Locale;

/**
 * Base of the app-list screens: the chosen language, the connectivity check and the ways out to the
 * system (uninstall, store page, launching an app). Each way out sets MyAppOpen.outercount to 1 first.
 */
public class MyBaseActivity extends AppCompatActivity {

    /**
     * Changes both the JVM default locale and the resource configuration. Subclasses call it
     * before setContentView, so the inflated layout already uses the chosen language's strings.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, dm);
    }

    public boolean InternetConnectivity() {
        return Ads_Const.isOnline(this);
    }

    public void uninstall(String packageName) {
        // Set before leaving, so the return from the uninstall screen does not count as a plain
        // return to the foreground.
        MyAppOpen.outercount = 1;
        startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }

    public void goplayapp(String packageName) {
        MyAppOpen.outercount = 1;
        // Tries the store app's market scheme first. If no activity handles it, the same package
        // page is opened in a browser through the web address.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public void Applaunch(String packageName) {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        // Null when the package is missing or has no launcher entry. In that case only a toast is
        // shown, and outercount stays unchanged because nothing is left.
        if (launchIntent == null) {
            Toast.makeText(this, "App not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        MyAppOpen.outercount = 1;
        startActivity(launchIntent);
    }
}
