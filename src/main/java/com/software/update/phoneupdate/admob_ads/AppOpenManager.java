/*
 * Wraps one load-and-show cycle of the Mobile Ads app-open format. fetchAd starts an asynchronous
 * load; on success it registers the full-screen callback and shows the ad at once. Every way out
 * (dismissed, show failed, load failed) ends in afterEventAction, so the caller learns when the
 * cycle is over.
 */
package com.software.update.phoneupdate.admob_ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad and shows it over the given activity. The listener is called exactly once:
 * after the shown ad is dismissed, or when it fails to load or to show.
 */
public class AppOpenManager {
    /**
     * The activity the ad loads with and is shown over. It is kept for the whole asynchronous
     * load.
     */
    private final Activity activity;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
    }

    public void fetchAd(String unitId, final String placement, final adAppOpenListener listener) {
        AppOpenAd.load(activity, unitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                // Registered before show, so that a dismissal or a show failure is always
                // reported.
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        listener.afterEventAction(true);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        listener.afterEventAction(false);
                    }
                });
                // Raised before showing so that the app stopping and restarting around the ad's
                // own screen does not start another app-open fetch. The caller's listener resets
                // it afterwards.
                MyAppOpen.outercount = 1;
                appOpenAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The placement is used only to tag this log line.
                Log.d("AppOpenManager", placement + ": " + loadAdError.getMessage());
                listener.afterEventAction(false);
            }
        });
    }
}
