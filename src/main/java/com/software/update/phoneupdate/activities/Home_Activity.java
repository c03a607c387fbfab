/*
 * Runs the home screen. Each feature tile either opens its screen directly or first shows a
 * full-screen interstitial, using a click counter in Ads_Const that resets after the ad closes or
 * fails. The duplicate-photo tile checks storage access and then runs ScanImagesAsyncTask. That
 * task walks primary and removable storage and sorts files into per-extension buckets in
 * hashmapcontent. It then groups same-size images, compares their bytes, and fills the static
 * listinfo with one InfoModel per duplicate set. Back presses are ignored while a scan runs;
 * otherwise they close the app or, depending on stored rating flags and a persisted exit count,
 * open a star-rating dialog.
 */
package com.software.update.phoneupdate.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;
import com.software.update.phoneupdate.dublicatephotos.DuplicateImageActivity;
import com.software.update.phoneupdate.dublicatephotos.Utils.FileTypes;
import com.software.update.phoneupdate.dublicatephotos.model.Copy;
import com.software.update.phoneupdate.dublicatephotos.model.InfoModel;
import com.software.update.phoneupdate.junkfile.activity.ActivityJunkFile;
import com.software.update.phoneupdate.junkfile.utilts.Const;
import com.software.update.phoneupdate.models.EnomsNumber;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * onCreate wires every tile listener and creates hashmapcontent, so neither a tile action nor a
 * scan can run before onCreate has finished.
 */
public class Home_Activity extends MyBaseActivity {


    /**
     * Native ad slot views handed to Ads_Const.Show_Home_Native. When no ad is requested,
     * Mediumnative resets addcontain to wrap its content and hides the fl_shimemr placeholder.
     */
    private FrameLayout native_detail;
    private RelativeLayout addcontain;
    private LinearLayout banner_native;

    /**
     * The MyAppOpen instance set by initview. The installed, system and uninstalled tiles write
     * their choice to it before navigating, so it must be set before any of them is tapped.
     */
    public MyAppOpen myappopen;

    RelativeLayout linear;
    LinearLayout rlUnInstallApp, rlDeviceinfo, rlAppUsage, rlJunkFile, rlDuplicatePhoto;

    RelativeLayout rlInstallApps, rlSystemApps, rvpendingupdate;

    ImageView ivMEnu;

    /**
     * Cleared at the start of doInBackground and set again in onPostExecute. onBackPressed reads
     * it to ignore back presses while a scan runs.
     */
    public boolean scanIdle = true;
    LottieAnimationView llAnimationScan;
    /**
     * Duplicate sets from the latest scan, one InfoModel per set. It is static, so every instance
     * shares one list and it stays reachable after this activity is gone. filescan clears it
     * before each scan.
     */
    public static ArrayList<InfoModel> listinfo = new ArrayList<>();
    /**
     * The last scan task started. filescan checks its status so a second scan cannot start while
     * this one is RUNNING.
     */
    ScanImagesAsyncTask scanimgasynctask;
    TextView tvScanText;

    RelativeLayout rv_loader;

    /**
     * Holds "true" or "false" as text and is compared with equalsIgnoreCase in onBackPressed, not
     * parsed as a boolean.
     */
    public String rateDialogShown = "false";

    /**
     * Request codes that tell onRequestPermissionsResult which request is answering.
     * REQUEST_PERMISSIONS also serves as the request code when the all-files access settings
     * screen is opened.
     */
    private static final int REQUEST_PERMISSIONS = 1234;
    private static final int REQUEST_PHONE_STATE_PERMISSION = 123;

    /**
     * Runtime storage permissions, requested and checked only below Android R. From R on,
     * all-files access is checked through AppOps instead.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    /**
     * Image buckets taken from hashmapcontent by getImageBuckets. They are never cleared between
     * scans.
     */
    HashMap<String, ArrayList<File>> listImg = new HashMap<>();

    /**
     * Per-star tap counters for the rating dialog. Each star handler toggles its fill on the
     * parity of its own counter, and rate() zeroes them all when it builds a dialog.
     */
    int thirdStarTaps = 0, firstStarTaps = 0, secondStarTaps = 0, fourthStarTaps = 0, fifthStarTaps = 0;
    /**
     * Local copy of the persisted exit count, read and increased on each back press while no scan
     * runs.
     */
    int exitCount = 0;
    int val = 0, val1 = 0, val2 = 0, val3 = 0, val4 = 0;
    int backPressesAfterRating = 0;
    /**
     * Star level of the star tapped last, from 1 to 5. It is set even when that tap unfills the
     * star, and rate() resets it to 0 for each new dialog.
     */
    public int selectedStarCount = 0;
    /**
     * Extension buckets filled during a scan. Each key is the string-resource text for an
     * extension and each value the files found with it. The map is created in onCreate and cleared
     * and refilled by each scan.
     */
    public HashMap<String, ArrayList<File>> hashmapcontent;
    /**
     * AppOps operation name for all-files access, checked by isAllFilesAccessDenied.
     */
    private static final String MANAGE_EXTERNAL_STORAGE_PERMISSION = "android:manage_external_storage";
    FrameLayout fl_shimemr;
    InputStream input2;


    /**
     * Sets both the JVM default locale and this activity's resource configuration to lang.
     * onCreate calls it before setContentView so the inflated layout takes its strings from that
     * locale.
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

    /**
     * Shows the home native ad only when the device is online and the stored ads status equals
     * "on", ignoring case. Otherwise the container is reset to full width and wrap height and the
     * shimmer placeholder is hidden, so no empty loading area is left on screen.
     */
    public void Mediumnative() {

        if (Ads_Const.isOnline(Home_Activity.this)) {
            if (Ads_Const.get_ads_status(Home_Activity.this).equalsIgnoreCase("on")) {
                Ads_Const.Show_Home_Native(this, native_detail, addcontain, banner_native, fl_shimemr);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
            fl_shimemr.setVisibility(View.GONE);

        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLocale(Ads_Const.get_languages(this));

        setContentView(R.layout.activity_home);
        Ads_Const.AllEvents(Home_Activity.this, "Come_HomeAct", "HomeActivity", "Come_HomeAct");

        // dark status bar icons on a light status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // white status bar
        getWindow().setStatusBarColor(ContextCompat.getColor(Home_Activity.this, R.color.white));

        linear = findViewById(R.id.linear);
        rlJunkFile = findViewById(R.id.rlJunkFile);
        rv_loader = findViewById(R.id.rv_loading);
        llAnimationScan = findViewById(R.id.llanimationscan);
        tvScanText = findViewById(R.id.tv_content);
        rlDuplicatePhoto = findViewById(R.id.rlDuplicatePhoto);
        rvpendingupdate = findViewById(R.id.rvpendingupdate);

        rlInstallApps = findViewById(R.id.rlInstallApps);
        rlSystemApps = findViewById(R.id.rlSystemApps);
        rlUnInstallApp = findViewById(R.id.rlUnInstallApp);
        rlDeviceinfo = findViewById(R.id.rlDeviceinfo);
        rlAppUsage = findViewById(R.id.rlAppUsage);

        ivMEnu = findViewById(R.id.ivMEnu);

        addcontain = findViewById(R.id.addcontain);
        native_detail = findViewById(R.id.native_detail);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        banner_native = findViewById(R.id.banner_native);

        // Drops the cached home native ad and has Splash_Activity start a new load before
        // Mediumnative shows the slot. This happens only when online with ads on, the same
        // condition Mediumnative checks.
        if (Ads_Const.isOnline(this) && Ads_Const.get_ads_status(this).equalsIgnoreCase("on")) {
            Ads_Const.GoogleNativeHome = null;
            Splash_Activity.loadHome_NativeAdsID1(this);
        }
        Mediumnative();


        RelativeLayout rvmain = findViewById(R.id.rvmain);
        ivMEnu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home_Activity.this, SettingActivity.class));
            }
        });
        // The pending-update tile is shown only when the stored pending flag is the text "true",
        // ignoring case; any other value hides it.
        if (Ads_Const.getisPending(Home_Activity.this).equalsIgnoreCase("true")) {
            rvpendingupdate.setVisibility(View.VISIBLE);
        } else {
            rvpendingupdate.setVisibility(View.GONE);
        }
        // initview must run before the tiles below can be tapped, because the three app-list
        // handlers call myappopen and would fail on a null reference.
        initview();

        // Click-count ad gate shared by most tiles. Ads_Const.btn_click counts taps across
        // screens; once it reaches get_AllClick, an ad comes first, from the cache if loaded, else
        // loaded now. With a threshold of 3, the first two taps open the screen directly and the
        // third goes through the ad. The counter returns to 0 when that ad closes or fails.
        rlInstallApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Records the choice value on the shared MyAppOpen before navigating. The
                // installed, system and uninstalled tiles all open ApplicationListActivity and
                // differ only in this value and their event names.
                myappopen.setChoiceActivity(EnomsNumber.NextActivity.UserAppUpdate.getValue());
                Ads_Const.btn_click++;
                Ads_Const.AllEvents(Home_Activity.this, "InstalledApps_Click", "InstalledAppsScreen", "InstalledApps");
                if (Ads_Const.btn_click >= Ads_Const.get_AllClick(Home_Activity.this)) {
                    if (Ads_Const.mOtherInterstitialAd != null) {
                        showhomeadmob(ApplicationListActivity.class);
                    } else {
                        loadadmobads_ID1(ApplicationListActivity.class);
                    }
                } else {
                    Ads_Const.CallIntent(Home_Activity.this, ApplicationListActivity.class);
                }
            }
        });

        // Same gate and target as the installed-apps tile, with the system-app choice recorded
        // instead.
        rlSystemApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myappopen.setChoiceActivity(EnomsNumber.NextActivity.SystemAppUpdate.getValue());

                Ads_Const.AllEvents(Home_Activity.this, "SystemApps_Click", "SystemAppsScreen", "SystemApps");
                Ads_Const.btn_click++;
                if (Ads_Const.btn_click >= Ads_Const.get_AllClick(Home_Activity.this)) {
                    if (Ads_Const.mOtherInterstitialAd != null) {
                        showhomeadmob(ApplicationListActivity.class);
                    } else {
                        loadadmobads_ID1(ApplicationListActivity.class);
                    }
                } else {
                    Ads_Const.CallIntent(Home_Activity.this, ApplicationListActivity.class);
                }
            }
        });

        // Same gate and target again, with the uninstall choice recorded.
        rlUnInstallApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myappopen.setChoiceActivity(EnomsNumber.NextActivity.UnInstallApp.getValue());
                Ads_Const.AllEvents(Home_Activity.this, "UnInstalledApps_Click", "UnInstalledAppsScreen", "UnInstalledApps");
                Ads_Const.btn_click++;
                if (Ads_Const.btn_click >= Ads_Const.get_AllClick(Home_Activity.this)) {
                    if (Ads_Const.mOtherInterstitialAd != null) {
                        showhomeadmob(ApplicationListActivity.class);
                    } else {
                        loadadmobads_ID1(ApplicationListActivity.class);
                    }
                } else {
                    Ads_Const.CallIntent(Home_Activity.this, ApplicationListActivity.class);
                }
            }
        });
        rlDeviceinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Ads_Const.AllEvents(Home_Activity.this, "DeviceInfo_Click", "DeviceInfoScreen", "DeviceInfo");
                try {
                    // outercount is set to 1 before leaving for a system screen or an ad, and put
                    // back to 0 in onResume or on ad dismissal.
                    MyAppOpen.outercount = 1;
                    // If no activity on the device handles the device-info settings action, the
                    // exception is swallowed and the tap does nothing. This tile does not go
                    // through the ad gate.
                    startActivityForResult(new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS), 0);
                } catch (Exception e) {
                }

            }
        });
        // App usage goes through the ad gate but records no choice on myappopen.
        rlAppUsage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Ads_Const.AllEvents(Home_Activity.this, "AppUsage_Click", "AppUsageScreen", "AppUsage");
                Ads_Const.btn_click++;
                if (Ads_Const.btn_click >= Ads_Const.get_AllClick(Home_Activity.this)) {
                    if (Ads_Const.mOtherInterstitialAd != null) {
                        showhomeadmob(AppUsageActivity.class);
                    } else {
                        loadadmobads_ID1(AppUsageActivity.class);
                    }
                } else {
                    Ads_Const.CallIntent(Home_Activity.this, AppUsageActivity.class);
                }

            }
        });
        // Any exception while gating or navigating is swallowed, so a failing tap simply does
        // nothing.
        rlJunkFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Ads_Const.AllEvents(Home_Activity.this, "JunkFile_Click", "JunkFileScreen", "JunkFile");
                try {


                    Ads_Const.btn_click++;
                    if (Ads_Const.btn_click >= Ads_Const.get_AllClick(Home_Activity.this)) {
                        if (Ads_Const.mOtherInterstitialAd != null) {
                            showhomeadmob(ActivityJunkFile.class);
                        } else {
                            loadadmobads_ID1(ActivityJunkFile.class);
                        }
                    } else {
                        Ads_Const.CallIntent(Home_Activity.this, ActivityJunkFile.class);
                    }

                } catch (Exception e) {
                }

            }
        });
        rvpendingupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Acts only when InternetConnectivity reports a connection; offline taps neither
                // count toward the ad threshold nor navigate.
                if (InternetConnectivity()) {

                    Ads_Const.btn_click++;
                    if (Ads_Const.btn_click >= Ads_Const.get_AllClick(Home_Activity.this)) {
                        if (Ads_Const.mOtherInterstitialAd != null) {
                            showhomeadmob(AppVersionScanActivity.class);
                        } else {
                            loadadmobads_ID1(AppVersionScanActivity.class);
                        }
                    } else {
                        Ads_Const.CallIntent(Home_Activity.this, AppVersionScanActivity.class);
                    }

                }
            }
        });


        // Created after the listeners but before any scan can run, since a scan starts only from a
        // tap or a permission result.
        hashmapcontent = new HashMap<>();
        rlDuplicatePhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Ads_Const.AllEvents(Home_Activity.this, "DuplicatePhoto_Click", "DuplicatePhotoScreen", "DuplicatePhoto");
                // With storage access in place, the scan starts at once. Scan type 1 selects the
                // image buckets.
                if (!arePermissionDenied()) {
                    try {
                        filescan(1);
                    } catch (Exception e) {
                    }
                } else {

                    // Phone-state permission is requested alongside storage. Below R,
                    // onRequestPermissionsResult repeats the storage request once this one is
                    // answered.
                    if (ContextCompat.checkSelfPermission(Home_Activity.this, Manifest.permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(Home_Activity.this,
                                new String[]{Manifest.permission.READ_PHONE_STATE},
                                REQUEST_PHONE_STATE_PERMISSION);
                    }

                    if (!arePermissionDenied()) {
                        next();
                    } else {
                        if (arePermissionDenied()) {


                            try {
                                // From R on, storage access means all-files access, which is
                                // granted only on a system settings screen, so the user is sent
                                // there. Earlier versions show the runtime dialog for PERMISSIONS.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    MyAppOpen.outercount = 1;
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);

                                    startActivityForResult(intent, REQUEST_PERMISSIONS);

                                } else {
                                    requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS);
                                }
                            } catch (Exception e) {
                            }

                        }
                    }

                }

            }
        });


    }

    /**
     * Shows the interstitial already loaded in Ads_Const.mOtherInterstitialAd, then opens start. A
     * non-cancelable loading dialog covers the screen, and the ad is shown only while this
     * activity is at least STARTED. Dismissal resets the counter, preloads the next ad and
     * navigates. A show failure falls back to loading a new ad through loadadmobads_ID1. Any
     * exception here skips the ad and navigates directly after resetting the counter.
     */
    public void showhomeadmob(Class<?> start) {
        Ads_Const.AllEvents(Home_Activity.this, "Show_HomeInter", "HomeActivity", "Show_HomeInterAd");
        try {
            Dialog dialog = new Dialog(Home_Activity.this, R.style.full_screen_dialog);
            dialog.setContentView(LayoutInflater.from(Home_Activity.this).inflate(R.layout.ad_load_dialog, null));
            dialog.setCancelable(false);
            dialog.show();
            // The window size is set after show, when the dialog's window exists, so the loading
            // view wraps its content instead of filling the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Because this runs on the UI thread, runOnUiThread executes the block immediately
            // rather than queueing it.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

                        MyAppOpen.outercount = 1;
                        Ads_Const.mOtherInterstitialAd.show(Home_Activity.this);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                }
            });


            Ads_Const.mOtherInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.

                    runOnUiThread(new Runnable() {
                        public void run() {
                            Ads_Const.btn_click = 0;
                            MyAppOpen.outercount = 0;

                            Ads_Const.AllEvents(Home_Activity.this, "Load_HomeInter_FromHomeAgain", "HomeActivity", "Load_HomeInter");
                            Ads_Const.loadInterHome(Home_Activity.this);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Ads_Const.CallIntent(Home_Activity.this, start);
                        }
                    });

                }

                // A show failure dismisses the dialog and hands navigation to loadadmobads_ID1,
                // which either shows a freshly loaded ad or opens start on failure.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    loadadmobads_ID1(start);
                }

                // Clearing the shared reference once the ad shows means the next eligible tap
                // takes the load path, unless loadInterHome has refilled the slot by then.
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    Ads_Const.mOtherInterstitialAd = null;
                }
            });


        } catch (Exception e) {
            Ads_Const.btn_click = 0;
            Ads_Const.AllEvents(Home_Activity.this, "Load_HomeInter_FromHomeCatch", "HomeActivity", "Load_HomeInter");
            Ads_Const.loadInterHome(Home_Activity.this);
            Ads_Const.CallIntent(Home_Activity.this, start);
        }

    }

    /**
     * Loads a new interstitial, shows it as soon as it arrives, then opens start. Offline, or with
     * ads not "on", it navigates at once. Every outcome opens start: a shown ad on dismissal, plus
     * load failure, show failure and a thrown exception. The last three reset btn_click at once,
     * and a shown ad resets it when dismissed.
     */
    public void loadadmobads_ID1(Class<?> start) {

        if (!Ads_Const.isOnline(Home_Activity.this)) {
            Ads_Const.CallIntent(Home_Activity.this, start);
            return;
        }
        if (!Ads_Const.get_ads_status(Home_Activity.this).equalsIgnoreCase("on")) {
            Ads_Const.CallIntent(Home_Activity.this, start);
            return;
        }
        // Non-cancelable, so the user cannot act on the home screen while the ad loads.
        Dialog dialog = new Dialog(Home_Activity.this, R.style.full_screen_dialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_load_dialog, null));
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            // The loaded ad goes into the same shared slot that showhomeadmob reads, so
            // onAdShowedFullScreenContent has to clear it to keep one ad from being shown twice.
            InterstitialAd.load(Home_Activity.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    MyAppOpen.outercount = 1;
                    Ads_Const.mOtherInterstitialAd = interstitialAd;
                    // Below STARTED the ad is not shown and stays in the shared slot, where the
                    // next eligible tap finds it through showhomeadmob.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        Ads_Const.mOtherInterstitialAd.show(Home_Activity.this);
                    }

                    Ads_Const.mOtherInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Ads_Const.btn_click = 0;
                                    MyAppOpen.outercount = 0;
                                    Ads_Const.AllEvents(Home_Activity.this, "Load_HomeInter_FromHome", "HomeActivity", "Load_HomeInter");
                                    Ads_Const.loadInterHome(Home_Activity.this);
                                    Ads_Const.CallIntent(Home_Activity.this, start);
                                }
                            });

                        }

                        // A show failure resets the counter and navigates without retrying the
                        // load.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Ads_Const.btn_click = 0;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Ads_Const.CallIntent(Home_Activity.this, start);


                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            Ads_Const.mOtherInterstitialAd = null;
                        }
                    });


                }

                // A load failure clears the shared slot, so the next eligible tap loads again
                // instead of reusing a stale ad.
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Ads_Const.mOtherInterstitialAd = null;
                    Ads_Const.btn_click = 0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Ads_Const.CallIntent(Home_Activity.this, start);
                }


            });
        } catch (Exception e) {
            // A thrown exception resets start_admob as well as the click counter before opening
            // start without an ad.
            Ads_Const.start_admob = 0;
            Ads_Const.btn_click = 0;
            Ads_Const.CallIntent(Home_Activity.this, start);
        }

    }

    /**
     * Starts a duplicate scan unless one is still RUNNING, in which case a toast asks the user to
     * wait. listinfo is cleared and the loader is shown on the UI thread before the task runs, so
     * old results are gone even when the new scan finds nothing.
     */
    public void filescan(int typeScan) {
        try {
            if (scanimgasynctask == null || scanimgasynctask.getStatus() != AsyncTask.Status.RUNNING) {

                listinfo.clear();
                rv_loader.setVisibility(View.VISIBLE);
                animationstart();
                scanimgasynctask = new ScanImagesAsyncTask(typeScan);
                scanimgasynctask.execute();

            } else {
                Toast.makeText(Home_Activity.this, getString(R.string.scan_wait), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks every removable storage root from getExternalStorageDirectories into hashmapcontent. A
     * null or empty result adds nothing, and a failure on one root is caught so the remaining
     * roots are still walked.
     */
    public void getSdCard() {
        try {

            String[] paths = getExternalStorageDirectories();
            if (paths != null && paths.length > 0) {
                for (String path : paths) {
                    File listFile = new File(path);
                    if (listFile != null && listFile.exists()) {
                        try {
                            inquiryFileOfDirectory(listFile.listFiles());
                        } catch (Exception e) {
                        }

                    }

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null if size grouping fails, and an empty map for null input. Each result list holds
     * one set of matching files, keyed by the set's first file's index in allFiles.
     */
    public HashMap<Long, ArrayList<File>> serchDuplicates(ArrayList<File> allFiles) {
        HashMap<Long, ArrayList<File>> duplicatedFiles = new HashMap<>();

        if (allFiles != null) {

            HashMap<Long, ArrayList<File>> duplicatesBySize;
            try {
                duplicatesBySize = searchDuplicatesBySize(allFiles);

                ArrayList<Long> keysList = new ArrayList<>(duplicatesBySize.keySet());
                // Example: a size group [a, b, c, d] in which a matches c and b matches d. The
                // passes give a→c keyed by a, b→d keyed by b, c→a added under a, and d→b added
                // under b. The result is {index of a: [a, c], index of b: [b, d]}; a file with no
                // match adds nothing.
                for (int i = 0; i < keysList.size(); i++) {


                    ArrayList<File> duplicatedSizeFilesFilesList = duplicatesBySize
                            .get(keysList.get(i));
                    int length = duplicatedSizeFilesFilesList.size();
                    // File g is compared with each other file z until its first match. That
                    // match is the set's first file or, for the first file itself, the second.
                    for (int g = 0; g < length; g++) {

                        for (int z = 0; z < length; z++) {
                            try {
                                if ((g != z) && g < length
                                        && z < length) {

                                    if (haveSameContent(duplicatedSizeFilesFilesList.get(g),
                                            duplicatedSizeFilesFilesList.get(z))) {
                                        ArrayList<File> duplicatedFilesList;
                                        File file = duplicatedSizeFilesFilesList.get(g);
                                        // Each set is keyed by its first file's place in allFiles,
                                        // so two sets of one size stay apart.
                                        long key = allFiles.indexOf(duplicatedSizeFilesFilesList.get(Math.min(g, z)));


                                        if (duplicatedFiles.containsKey(key)) {
                                            duplicatedFilesList = duplicatedFiles
                                                    .get(key);
                                            // Only file g of each pair is added. The contains
                                            // check stops a second add of the same file.
                                            if (!duplicatedFilesList.contains(file)) {
                                                duplicatedFilesList.add(file);
                                            }
                                        } else {
                                            duplicatedFilesList = new ArrayList<>();
                                            duplicatedFilesList.add(file);
                                            duplicatedFiles.put(key, duplicatedFilesList);
                                        }
                                        // One match is enough to place file g, so the inner loop
                                        // stops at the first one.
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                // An exception in one comparison is printed and that pair is
                                // skipped; the rest of the group is still compared.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e) {

                // A failure in size grouping, such as a null size map from searchDuplicatesBySize,
                // makes the whole result null. doInBackground then treats that extension as having
                // no sets.
                return null;
            }
        }

        return duplicatedFiles;
    }

    /**
     * Decides whether two files hold the same bytes. Missing files or unequal lengths give false
     * at once. Files of at most 3000 bytes are compared in full. Larger files count as equal when
     * three 512-byte samples, at start, centre and end, match. Any I/O error gives false.
     */
    private boolean haveSameContent(File file1, File file2) {
        boolean equals = false;
        String start1 = "", middle1 = "", end1 = "", start2 = "", middle2 = "", end2 = "";
        try {
            if (!file1.exists() || !file2.exists()) {
                return false;
            }

            if (file1.length() != file2.length()) {
                return false;
            }

            InputStream input1, input2;
            // Above 3000 bytes the skips are positive and the samples do not overlap. For length
            // 4000 the reads cover bytes 0 to 511, then skip 1232 to read 1744 to 2255 around the
            // centre 2000, then skip 1232 again to read 3488 to 3999, the last 512 bytes.
            if (file1.length() > 3000) {

                if (file1.exists()) {

                    input1 = new FileInputStream(file1);
                    input2 = null;

                    try {
                        input2 = new FileInputStream(file2);
                        byte[] buffer = new byte[512];
                        IOUtils.read(input1, buffer, 0, buffer.length);
                        // ISO-8859-1 maps each byte to exactly one char, so equal strings mean
                        // equal bytes.
                        start1 = new String(buffer, StandardCharsets.ISO_8859_1);
                        IOUtils.skip(input1, file1.length() / 2 - 768);
                        IOUtils.read(input1, buffer, 0, buffer.length);
                        middle1 = new String(buffer, StandardCharsets.ISO_8859_1);
                        IOUtils.skip(input1, file1.length() - file1.length() / 2 - 768);
                        IOUtils.read(input1, buffer, 0, buffer.length);
                        end1 = new String(buffer, StandardCharsets.ISO_8859_1);

                        // Both lengths are equal at this point, so the same read and skip sequence
                        // lands the second file's samples on the same offsets.
                        buffer = new byte[512];
                        IOUtils.read(input2, buffer, 0, buffer.length);
                        start2 = new String(buffer, StandardCharsets.ISO_8859_1);
                        IOUtils.skip(input2, file2.length() / 2 - 768);
                        IOUtils.read(input2, buffer, 0, buffer.length);
                        middle2 = new String(buffer, StandardCharsets.ISO_8859_1);
                        IOUtils.skip(input2, file2.length() - file2.length() / 2 - 768);
                        IOUtils.read(input2, buffer, 0, buffer.length);
                        end2 = new String(buffer, StandardCharsets.ISO_8859_1);

                        // compares the start, middle and end samples of both files
                        if (start1.equals(start2) && middle1.equals(middle2) && end1.equals(end2)) {
                            equals = true;
                            input1.close();
                            input2.close();
                            return equals;
                        } else {
                            input1.close();
                            input2.close();
                            return equals;
                        }
                    } catch (Exception e) {

                        // On a read error both streams are closed and the pair is treated as
                        // different.
                        input1.close();
                        if (input2 != null) {
                            input2.close();
                        }
                        return false;
                    }

                } else {
                    return false;
                }

            } else {
                // Files of 3000 bytes or less are compared byte for byte by Commons IO
                // FileUtils.contentEquals; an error there counts as different.
                boolean result = false;
                try {
                    result = FileUtils.contentEquals(file1, file2);
                } catch (Exception e) {
                }

                return result;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Groups files by length and keeps only lengths shared by two or more files, since a lone size
     * cannot hold a duplicate. It returns null if anything throws, for example on a null entry in
     * allFiles.
     */
    private HashMap<Long, ArrayList<File>> searchDuplicatesBySize(
            ArrayList<File> allFiles) {

        try {
            HashMap<Long, ArrayList<File>> sizeList = new HashMap<>();

            for (File file : allFiles) {
                // File.length() is 0 for a file that no longer exists, so such files fall into the
                // same group as empty files.
                Long flieSizeKey = file.length();

                if (sizeList.containsKey(flieSizeKey)) {
                    sizeList.get(flieSizeKey).add(file);
                } else {
                    ArrayList<File> listOfFiles = new ArrayList<>();
                    listOfFiles.add(file);
                    sizeList.put(flieSizeKey, listOfFiles);
                }

            }

            // The keys are copied first so sizes can be removed from the map during the loop;
            // removing while iterating keySet itself would throw ConcurrentModificationException.
            ArrayList<Long> keysList = new ArrayList<>(sizeList.keySet());
            for (int i = 0; i < keysList.size(); i++) {
                try {
                    if (sizeList.get(keysList.get(i)).size() == 1) {
                        sizeList.remove(keysList.get(i));
                    }
                } catch (Exception e) {

                }
            }

            return sizeList;
        } catch (Exception e) {
            return null;

        }

    }

    /**
     * Marker that cuts an app-specific directory path back to the root of its volume.
     */
    private static final String EXTERNAL_STORAGE_ANDROID = "/Android";

    /**
     * Returns root paths of removable storage volumes. It first derives them from the app's
     * per-volume external files directories and keeps only removable ones. If that finds none, it
     * falls back to listing mounts through a shell. The result is an empty array when nothing is
     * found, and null if anything throws.
     */
    public String[] getExternalStorageDirectories() {
        try {


            List<String> results = new ArrayList<>();
            File[] externalDirs = getExternalFilesDirs(null);
            if (externalDirs != null && externalDirs.length > 0) {
                for (File file : externalDirs) {
                    if (file == null) {
                        continue;
                    }
                    // getExternalFilesDirs gives a path under each volume's Android/data folder,
                    // so the part before the first "/Android" is that volume's root.
                    String path = file.getPath().split(EXTERNAL_STORAGE_ANDROID)[0];
                    if (Environment.isExternalStorageRemovable(file)) {
                        results.add(path);
                    }
                }
            }
            if (results.isEmpty()) {
                String output = "";
                try {
                    // The fallback runs mount through sh and keeps only lines naming
                    // /dev/block/vold. Output is read after the process exits. Any failure leaves
                    // output empty and adds nothing.
                    final Process process = new ProcessBuilder().command("sh", "-c", "mount | grep /dev/block/vold")
                            .redirectErrorStream(true).start();
                    process.waitFor();
                    final InputStream is = process.getInputStream();
                    final byte[] buffer = new byte[1024];
                    while (is.read(buffer) != -1) {
                        output = output + new String(buffer);
                    }
                    is.close();
                } catch (final Exception e) {

                }
                if (!output.trim().isEmpty()) {
                    try {
                        // Each line's third space-separated field is taken as the mount path. A
                        // line with fewer fields throws, which ends the parse but keeps the paths
                        // already added.
                        String[] devicePoints = output.split(IOUtils.LINE_SEPARATOR_UNIX);
                        if (devicePoints.length > 0) {
                            for (String voldPoint : devicePoints) {
                                results.add(voldPoint.split(" ")[2]);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }

            // For an empty list this yields a zero-length array, not null.
            String[] st = new String[results.size()];
            for (int i = 0; i < results.size(); i++) {
                st[i] = results.get(i);
            }
            return st;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Recursively walks a listing depth-first, sending each non-directory file to
     * searchFileTypeAndAddInCategory. A null listing is skipped. An exception stops only the
     * listing it occurs in, because each recursive call catches its own.
     */
    public void inquiryFileOfDirectory(File[] files) {
        try {
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        inquiryFileOfDirectory(Const.getFileList(files[i].getPath()));
                    } else {

                        searchFileTypeAndAddInCategory(files[i]);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Adds file to the bucket for the first extension its name ends with. Matching is
     * case-sensitive, so a name ending in ".JPG" lands in no bucket. Names with no listed
     * extension are ignored, as are files whose bucket collectNeedFiles never created.
     */
    private void searchFileTypeAndAddInCategory(File file) {
        try {
            String fileName = file.getName();
            if (fileName.endsWith(".apk")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.apk));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".zip")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.zip));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".vcf")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.vcf));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".mp3")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.mp3));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".aac")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.aac));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".amr")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.amr));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".m4a")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.m4a));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".ogg")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.ogg));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".wav")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.wav));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".flac")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.flac));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".3gp")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string._3gp));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".mp4")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.mp4));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".mkv")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.mkv));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".webm")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.webm));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".jpg")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.jpg));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".jpeg")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.jpeg));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".png")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.png));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".bmp")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.bmp));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".gif")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.gif));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".doc")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.doc));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".docx")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.docx));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".html")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.html));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".pdf")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.pdf));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".txt")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.txt));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".xml")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.xml));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".xlsx")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.xlsx));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".js")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.js));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".css")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.css));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".dat")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.dat));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".cache")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.cache));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".nomedia")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.nomedia));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            } else if (fileName.endsWith(".emptyshow")) {
                ArrayList<File> arrayList = hashmapcontent.get(getString(R.string.emptyshow));
                if (arrayList != null) {
                    arrayList.add(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens DuplicateImageActivity after a scan that found sets, through the same click-count ad
     * gate as the tiles. A finished scan therefore counts as one tap toward the ad threshold.
     */
    public void CallIntent(int typeScan) {
        Ads_Const.btn_click++;
        if (Ads_Const.btn_click >= Ads_Const.get_AllClick(Home_Activity.this)) {
            if (Ads_Const.mOtherInterstitialAd != null) {
                showhomeadmob(DuplicateImageActivity.class);
            } else {
                loadadmobads_ID1(DuplicateImageActivity.class);
            }

        } else {
            Ads_Const.CallIntent(Home_Activity.this, DuplicateImageActivity.class);
        }
    }

    /**
     * Creates one empty list per extension that searchFileTypeAndAddInCategory checks, keyed by
     * the same string resources. It must run after hashmapcontent is cleared and before any walk,
     * because files whose bucket is missing are dropped.
     */
    public void collectNeedFiles() {

        hashmapcontent.put(getString(R.string.apk), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.zip), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.vcf), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.mp3), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.aac), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.amr), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.m4a), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.ogg), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.wav), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.flac), new ArrayList<File>());
        hashmapcontent.put(getString(R.string._3gp), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.mp4), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.mkv), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.webm), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.jpg), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.jpeg), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.png), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.bmp), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.gif), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.doc), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.docx), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.html), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.pdf), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.txt), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.xml), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.xlsx), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.js), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.css), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.dat), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.cache), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.nomedia), new ArrayList<File>());
        hashmapcontent.put(getString(R.string.emptyshow), new ArrayList<File>());

    }

    /**
     * Plays the Lottie scan animation and flashes the status text at 2000 ms per flash, repeated
     * 1000 times. That is about 2000 seconds of flashing, well past a normal scan. A failure in
     * the flash is ignored.
     */
    public void animationstart() {
        llAnimationScan.playAnimation();
        tvScanText.setVisibility(View.VISIBLE);
        try {
            YoYo.with(Techniques.Flash)
                    .duration(2000)
                    .repeat(1000)
                    .playOn(tvScanText);
        } catch (Exception e) {
        }
    }

    /**
     * Fades the loader out over 1000 ms and pauses the Lottie animation. Failures are ignored.
     */
    public void animationstop() {
        try {
            YoYo.with(Techniques.FadeOut)
                    .duration(1000)
                    .playOn(rv_loader);
            llAnimationScan.pauseAnimation();
        } catch (Exception e) {
        }

    }

    public void initview() {
        myappopen = MyAppOpen.getInstance();
    }


    /**
     * Puts outercount back to 0 on every press. While no scan runs, it then increases the
     * persisted exit count and chooses between closing the app and the rating dialog.
     */
    @Override
    public void onBackPressed() {
        MyAppOpen.outercount = 0;
        // Back presses do nothing while a scan is running, because doInBackground clears scanIdle
        // and only onPostExecute sets it back to true.
        if (scanIdle) {

            exitCount = Ads_Const.get_exit(Home_Activity.this);


            // The stored count rises on every idle back press, including presses that close the
            // app, so it accumulates across launches.
            Ads_Const.set_exit(Home_Activity.this, exitCount = exitCount + 1);


            // rateDialogShown is "true" once the rating dialog has been shown in this activity
            // instance, so later back presses exit straight away. backPressesAfterRating cycles 0,
            // 1, 2 and then flips rateDialogShown back to "false", resetting it to 0.
            if (rateDialogShown.equalsIgnoreCase("true")) {
                if (backPressesAfterRating == 0) {
                    rateDialogShown = "true";
                    backPressesAfterRating = backPressesAfterRating + 1;
                } else if (backPressesAfterRating == 1) {
                    rateDialogShown = "true";
                    backPressesAfterRating = backPressesAfterRating + 1;
                } else {
                    rateDialogShown = "false";
                    backPressesAfterRating = 0;
                }

                // exitapp and finishAffinity end the same way, so the exit-ads setting changes
                // nothing about how the app closes.
                if (Ads_Const.get_aa_is_exitads(Home_Activity.this).equalsIgnoreCase("true")) {
                    exitapp();
                } else {
                    finishAffinity();
                }


            } else {
                // Rating already given: every later back press closes the app without prompting.
                if (Ads_Const.getrate(this)) {

                    if (Ads_Const.get_aa_is_exitads(Home_Activity.this).equalsIgnoreCase("true")) {
                        exitapp();
                    } else {
                        finishAffinity();
                    }


                } else {
                    // The dialog has been shown before, since rate() sets this flag. It is shown
                    // again only when the stored exit count reaches 4 and rating is switched on.
                    // The dialog's buttons zero that count, so the fourth back press counted since
                    // then, across launches, brings the dialog back.
                    if (Ads_Const.getfirsttrate(this)) {

                        if (Ads_Const.get_exit(this) >= 4) {

                            if (Ads_Const.getIs_Rating(this).equalsIgnoreCase("true")) {
                                rateDialogShown = "true";
                                rate();
                            } else {
                                if (Ads_Const.get_aa_is_exitads(Home_Activity.this).equalsIgnoreCase("true")) {
                                    exitapp();
                                } else {
                                    finishAffinity();
                                }

                            }

                        } else {

                            if (Ads_Const.get_aa_is_exitads(Home_Activity.this).equalsIgnoreCase("true")) {
                                exitapp();
                            } else {
                                finishAffinity();
                            }

                        }

                    } else {
                        // First time the dialog would be shown: it appears at once if rating is
                        // switched on, otherwise the app closes.
                        rateDialogShown = "true";
                        if (Ads_Const.getIs_Rating(this).equalsIgnoreCase("true")) {
                            rateDialogShown = "true";
                            rate();
                        } else {

                            if (Ads_Const.get_aa_is_exitads(Home_Activity.this).equalsIgnoreCase("true")) {
                                exitapp();
                            } else {
                                finishAffinity();
                            }

                        }


                    }

                }
            }
        }


    }

    /**
     * Calls finishAffinity, which finishes this activity and every activity below it in the
     * current task that shares its affinity.
     */
    public void exitapp() {
        finishAffinity();

    }

    /**
     * Builds and shows the star-rating dialog. Setting the first-rate flag at creation makes later
     * back presses wait for the exit count. Cancel and feedback only zero the stored exit count.
     * Rating with a star chosen also marks rating as done, which stops later prompts, and starts
     * the in-app review flow.
     */
    public void rate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        View dialog_rating = getLayoutInflater().inflate(R.layout.dialog_rating, null);
        builder.setView(dialog_rating);
        final AlertDialog dialog = builder.create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Ads_Const.setfirsttrate(this, true);


        ImageView star = dialog_rating.findViewById(R.id.star);
        ImageView star1 = dialog_rating.findViewById(R.id.star1);
        ImageView star2 = dialog_rating.findViewById(R.id.star2);
        ImageView star3 = dialog_rating.findViewById(R.id.star3);
        ImageView star4 = dialog_rating.findViewById(R.id.star4);

        TextView ratebtn = dialog_rating.findViewById(R.id.rateapp);
        TextView feedback = dialog_rating.findViewById(R.id.feedback);
        TextView cancle = dialog_rating.findViewById(R.id.cancle);

        selectedStarCount = 0;
        // Each dialog starts its star counters afresh.
        thirdStarTaps = firstStarTaps = secondStarTaps = fourthStarTaps = fifthStarTaps = 0;
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Ads_Const.set_exit(Home_Activity.this, 0);
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        ratebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedStarCount 0 means no star has been tapped. The rate button then only
                // closes the dialog.
                if (selectedStarCount == 0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    // setrate makes onBackPressed close the app without prompting from now on. The
                    // exit count is zeroed before the review flow starts.
                    Ads_Const.setrate(Home_Activity.this, true);
                    Ads_Const.set_exit(Home_Activity.this, 0);
                    Ads_Const.setrateDone(Home_Activity.this, true);
                    if (dialog != null) {
                        dialog.dismiss();
                    }


                    RateApp(Home_Activity.this);
                }
            }
        });
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Ads_Const.set_exit(Home_Activity.this, 0);
                if (dialog != null) {
                    dialog.dismiss();
                }
                feedback();

            }
        });

        // Each star toggles on the parity of its own tap count: an odd tap fills stars up to and
        // including this one, an even tap fills only those before it. Tapping the third star once
        // fills three; a second tap leaves two filled while selectedStarCount stays 3. Stars one
        // to four always show the feedback button and hide rate.
        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStarCount = 1;

                Home_Activity.this.firstStarTaps++;
                if (Home_Activity.this.firstStarTaps % 2 == 0) {


                    star.setImageResource(R.drawable.icon_star);
                    star1.setImageResource(R.drawable.icon_star);
                    star2.setImageResource(R.drawable.icon_star);
                    star3.setImageResource(R.drawable.icon_star);
                    star4.setImageResource(R.drawable.icon_star);
                } else {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.icon_star);
                    star2.setImageResource(R.drawable.icon_star);
                    star3.setImageResource(R.drawable.icon_star);
                    star4.setImageResource(R.drawable.icon_star);
                }

                feedback.setVisibility(View.VISIBLE);
                ratebtn.setVisibility(View.GONE);
            }
        });
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStarCount = 2;

                Home_Activity.this.secondStarTaps++;
                if (Home_Activity.this.secondStarTaps % 2 == 0) {
                    star.setImageResource(R.drawable.fill_star);

                    star1.setImageResource(R.drawable.icon_star);
                    star2.setImageResource(R.drawable.icon_star);
                    star3.setImageResource(R.drawable.icon_star);
                    star4.setImageResource(R.drawable.icon_star);
                } else {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.fill_star);

                    star2.setImageResource(R.drawable.icon_star);
                    star3.setImageResource(R.drawable.icon_star);
                    star4.setImageResource(R.drawable.icon_star);
                }
                feedback.setVisibility(View.VISIBLE);
                ratebtn.setVisibility(View.GONE);
            }
        });
        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStarCount = 3;

                Home_Activity.this.thirdStarTaps++;
                if (Home_Activity.this.thirdStarTaps % 2 == 0) {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.fill_star);
                    star2.setImageResource(R.drawable.icon_star);
                    star3.setImageResource(R.drawable.icon_star);
                    star4.setImageResource(R.drawable.icon_star);
                } else {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.fill_star);
                    star2.setImageResource(R.drawable.fill_star);
                    star3.setImageResource(R.drawable.icon_star);
                    star4.setImageResource(R.drawable.icon_star);
                }
                feedback.setVisibility(View.VISIBLE);
                ratebtn.setVisibility(View.GONE);
            }
        });
        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStarCount = 4;

                Home_Activity.this.fourthStarTaps++;
                if (Home_Activity.this.fourthStarTaps % 2 == 0) {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.fill_star);
                    star2.setImageResource(R.drawable.fill_star);
                    star3.setImageResource(R.drawable.icon_star);
                    star4.setImageResource(R.drawable.icon_star);
                } else {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.fill_star);
                    star2.setImageResource(R.drawable.fill_star);
                    star3.setImageResource(R.drawable.fill_star);
                    star4.setImageResource(R.drawable.icon_star);
                }
                feedback.setVisibility(View.VISIBLE);
                ratebtn.setVisibility(View.GONE);
            }
        });
        // Only the fifth star brings back the rate button. An odd tap fills all five and shows
        // rate; an even tap fills four and shows feedback instead. Any later tap on another star
        // hides rate again.
        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStarCount = 5;

                Home_Activity.this.fifthStarTaps++;
                if (Home_Activity.this.fifthStarTaps % 2 == 0) {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.fill_star);
                    star2.setImageResource(R.drawable.fill_star);
                    star3.setImageResource(R.drawable.fill_star);
                    star4.setImageResource(R.drawable.icon_star);
                    ratebtn.setVisibility(View.GONE);
                    feedback.setVisibility(View.VISIBLE);

                } else {
                    star.setImageResource(R.drawable.fill_star);
                    star1.setImageResource(R.drawable.fill_star);
                    star2.setImageResource(R.drawable.fill_star);
                    star3.setImageResource(R.drawable.fill_star);
                    star4.setImageResource(R.drawable.fill_star);
                    ratebtn.setVisibility(View.VISIBLE);
                    feedback.setVisibility(View.GONE);
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows a non-cancelable feedback form. Cancel clears the rated flag so the back-press prompt
     * can return. Submit requires non-empty text, then marks rating as given and done.
     */
    public void feedback() {
        final Dialog dialog = new Dialog(Home_Activity.this);

        dialog.setContentView(LayoutInflater.from(Home_Activity.this).inflate(R.layout.feedback_dailog, null));

        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RelativeLayout cancelButton = dialog.findViewById(R.id.cancle);
        RelativeLayout submit = dialog.findViewById(R.id.submit);
        EditText edit_text = dialog.findViewById(R.id.edit_text);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Ads_Const.setrate(Home_Activity.this, false);
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // An empty field shows an inline error and leaves the dialog open.
                if (edit_text.getText().toString().equalsIgnoreCase("") || edit_text.getText().toString().equalsIgnoreCase(null)) {
                    edit_text.setError("Please Enter Some Text");
                } else {

                    Ads_Const.setrate(Home_Activity.this, true);

                    Ads_Const.setrateDone(Home_Activity.this, true);


                    if (dialog != null) {
                        dialog.dismiss();
                    }


                }

            }
        });
    }

    /**
     * For scan type 1, fills listImg with the five image buckets from hashmapcontent, as the same
     * list objects rather than copies. Any other type returns listImg unchanged.
     */
    public HashMap<String, ArrayList<File>> getImageBuckets(int typeScan) {
        if (typeScan == 1) {
            listImg.put(getString(R.string.jpg), hashmapcontent.get(getString(R.string.jpg)));
            listImg.put(getString(R.string.jpeg), hashmapcontent.get(getString(R.string.jpeg)));
            listImg.put(getString(R.string.png), hashmapcontent.get(getString(R.string.png)));
            listImg.put(getString(R.string.bmp), hashmapcontent.get(getString(R.string.bmp)));
            listImg.put(getString(R.string.gif), hashmapcontent.get(getString(R.string.gif)));
        }

        return listImg;
    }

    /**
     * Descends depth-first into every subdirectory under directory. Plain files are passed over
     * and nothing is collected.
     */
    private void getAllFilesOfDir(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file != null) {
                    if (file.isDirectory()) {
                        getAllFilesOfDir(file);
                    }
                }
            }
        }
    }

    /**
     * Starts the Play in-app review flow. It requests a ReviewInfo and, on success, launches the
     * flow on mContext, which must be an Activity because of the cast. Failures at either step are
     * ignored, so the review sheet may simply not appear, and nothing here learns whether a review
     * was left.
     */
    public void RateApp(Context mContext) {

        try {
            ReviewManager manager = ReviewManagerFactory.create(mContext);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {

                @Override
                public void onComplete(@NonNull Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        // We can get the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow((Activity) mContext, reviewInfo);

                        flow.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {

                            }
                        }).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                            }
                        });
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Coming back here from an ad, a settings screen or another activity puts outercount back to
     * 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            MyAppOpen.outercount = 0;
            Log.d("HomeScreen", "onResume: ");
        } catch (Exception e) {
        }

    }

    /**
     * Starts cls with FLAG_ACTIVITY_CLEAR_TOP, so if cls is already in the task, the activities
     * above it are closed. context should be an Activity, because starting from any other context
     * needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void CallIntent2(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * True only on Q and later when the AppOps mode for all-files access is anything but
     * MODE_ALLOWED, MODE_DEFAULT included; below Q it returns false. unsafeCheckOpNoThrow exists
     * only from Q, and the && short-circuit keeps it from being called earlier.
     */
    boolean isAllFilesAccessDenied() {
        AppOpsManager appOpsManager = getSystemService(AppOpsManager.class);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && appOpsManager.unsafeCheckOpNoThrow(MANAGE_EXTERNAL_STORAGE_PERMISSION,
                getApplicationInfo().uid,
                getPackageName()) != AppOpsManager.MODE_ALLOWED;
    }

    /**
     * True when storage access for the scan is missing: all-files access on R and later, and
     * either runtime permission earlier. Below R, both permissions must be granted for a false
     * result.
     */
    private boolean arePermissionDenied() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return isAllFilesAccessDenied();

        } else {
            for (String permission : PERMISSIONS) {

                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A storage request made while the phone-state one was pending comes back empty, so
        // storage is asked for again once phone state is answered.
        if (requestCode == REQUEST_PHONE_STATE_PERMISSION && arePermissionDenied()
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS);
        }
        // An empty grantResults for the storage request means it was cancelled, and it is ignored.
        if (requestCode == REQUEST_PERMISSIONS && grantResults.length > 0) {

            try {
                // If access is still denied, the activity is recreated and the app's data kept.
                if (arePermissionDenied()) {

                    recreate();

                } else {

                    next();

                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Starts the image scan once access is in place. A failure to start it is swallowed.
     */
    private void next() {
        try {
            filescan(1);
        } catch (Exception e) {
        }
    }


    /**
     * Runs one scan. onPreExecute hides the tile grid, doInBackground walks storage and builds
     * listinfo, and onPostExecute restores the UI and navigates. The results travel through
     * listinfo, not through the task's return value.
     */
    public class ScanImagesAsyncTask extends AsyncTask<String, Integer, ArrayList<InfoModel>> {

        /**
         * Scan type from filescan. Type 1 selects the image buckets in getImageBuckets, and the
         * value is passed on to CallIntent.
         */
        int typeScan;

        public ScanImagesAsyncTask(int typeScan) {
            this.typeScan = typeScan;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // INVISIBLE keeps the grid's space in the layout while the loader shows over it.
            linear.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPostExecute(ArrayList<InfoModel> result) {
            super.onPostExecute(result);
            scanIdle = true;
            linear.setVisibility(View.VISIBLE);
            rv_loader.setVisibility(View.GONE);
            animationstop();

            // An empty listinfo opens the no-duplicates screen by explicit component name, whether
            // nothing matched or the scan failed. Otherwise the sets screen opens through the ad
            // gate.
            if (listinfo.size() == 0) {
                Toast.makeText(Home_Activity.this, getString(R.string.no_file_found), Toast.LENGTH_LONG).show();
                Intent intent = new Intent();

                intent.setComponent(new ComponentName("com.software.update.phoneupdate", "com.software.update.phoneupdate.dublicatephotos.activity.NoImageDuplicateActivity"));
                intent.putExtra("result deep clean data", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                CallIntent(typeScan);
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Runs off the UI thread but changes activity fields (scanIdle, hashmapcontent, listImg,
         * listinfo). Any exception is swallowed, so a failed scan looks the same as a scan that
         * found nothing.
         */
        @Override
        public ArrayList<InfoModel> doInBackground(String... params) {
            try {
                scanIdle = false;


                // Primary shared storage is walked first, then each removable root through
                // getSdCard, all into the buckets created just below.
                final String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
                // Clearing and then recreating every bucket drops the files left from an earlier
                // scan.
                hashmapcontent.clear();

                collectNeedFiles();
                try {
                    // A failure in the primary walk is caught on its own, so removable storage is
                    // still walked.
                    inquiryFileOfDirectory(Const.getFileList(SDCARD));
                } catch (Exception e) {
                }

                getSdCard();


                HashMap<String, ArrayList<File>> imageBuckets = getImageBuckets(typeScan);

                if (imageBuckets != null) {

                    listinfo.clear();


                    HashMap<Long, ArrayList<File>> duplicatesList;

                    ArrayList<String> extensionKeys = new ArrayList<String>(imageBuckets.keySet());
                    if (!extensionKeys.isEmpty()) {
                        // Set numbers run on across all extensions in HashMap key order. Three jpg
                        // sets and one png set become 1 to 4, in whatever order the keys come out.
                        int groupNumber = 1;
                        for (int i = 0; i < extensionKeys.size(); i++) {


                            duplicatesList = serchDuplicates(imageBuckets.get(extensionKeys
                                    .get(i)));


                            // Null means size grouping failed for that extension, so it is skipped
                            // like an extension with no sets.
                            if (duplicatesList != null && duplicatesList.size() > 0) {


                                ArrayList<Long> groupKeys = new ArrayList<Long>(
                                        duplicatesList.keySet());
                                for (Long groupKey : groupKeys) {
                                    InfoModel group = new InfoModel();


                                    ArrayList<File> duplicateFiles = duplicatesList.get(groupKey);


                                    if (duplicateFiles != null && duplicateFiles.size() > 0) {
                                        group
                                                .setTitleGroup(
                                                        getResources().getString(R.string.dublicate_set)
                                                                + " " + groupNumber);

                                        ArrayList<Copy> lstImageItems = new ArrayList<>();
                                        lstImageItems.clear();
                                        for (int j = 0; j < duplicateFiles.size(); j++) {
                                            Copy copy = new Copy();
                                            copy.setFile(duplicateFiles.get(j));
                                            copy.setTypeFile(FileTypes.getType(duplicateFiles.get(j).getPath()));
                                            // Only the first file of each set is explicitly
                                            // unchecked; the others keep Copy's default state.
                                            if (j == 0) {
                                                copy.setChecked(false);
                                            }
                                            lstImageItems.add(copy);
                                        }

                                        group.setListDuplicate(lstImageItems);
                                        // publishProgress hands the set number to
                                        // onProgressUpdate, which only calls super.
                                        publishProgress(groupNumber);
                                        groupNumber++;

                                    }
                                    listinfo.add(group);
                                }

                            }

                        }
                    }
                }


            } catch (Exception e) {
            }

            // Always returns null; onPostExecute reads listinfo instead of its argument.
            return null;
        }
    }


}
