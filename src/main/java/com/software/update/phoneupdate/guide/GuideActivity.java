/*
 * Shows a swipeable guide in a ViewPager above a native ad area and a pulsing view, then hands off
 * to a permission screen or the home screen. onCreate applies the stored language, wires the pager
 * and buttons, and starts the ad load and the animation. Next advances one page; on index 2 it
 * goes through interads, which shows a cached interstitial, loads and shows a new one, or skips
 * straight to CallIntent1. Every exit through CallIntent1 stores the guide as done and picks the
 * next screen from storage-permission state. Ad state is shared through Ads_Const static fields
 * and MyAppOpen.outercount.
 */
package com.software.update.phoneupdate.guide;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.activities.Home_Activity;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;

import java.util.Locale;

public class GuideActivity extends AppCompatActivity {

    private RelativeLayout addcontain;

    private FrameLayout native_detail;
    private LinearLayout banner_native;

    /**
     * Request codes matched in onRequestPermissionsResult; only the second one leads on to the
     * interstitial flow.
     */
    private static final int REQUEST_PERMISSIONS = 1234;
    private static final int REQUEST_PHONE_STATE_PERMISSION = 123;
    ViewPager viewPager;
    TextView tv_next, tv_skip;
    /**
     * Storage permissions checked only below Android 11; from Android 11 the all-files app-op
     * decides instead.
     */
    private static final String[] PERMISSIONS
            = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * App-op name passed to AppOpsManager to read the all-files access mode.
     */
    private static final String MANAGE_EXTERNAL_STORAGE_PERMISSION
            = "android:manage_external_storage";
    FrameLayout fl_shimemr;
    ViewAdapter viewAdapter;
    RelativeLayout rl_next;
    LinearLayout ll_adss;
    View my_view;
    private Animation zoomOutAnimation;
    /**
     * Kept as a field so onDestroy can cancel the infinite repeat; it is null until onCreate runs
     * startZoomOutAnimation.
     */
    private ValueAnimator animator;

    private void startZoomOutAnimation() {
        // Scales my_view from 30% up to full size every 1500 ms, restarting from 30% each time
        // rather than reversing, until onDestroy cancels it.
        animator = ValueAnimator.ofFloat(0.3f, 1.0f); // Zoom out to normal size
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setDuration(1500);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                my_view.setScaleX(value);
                my_view.setScaleY(value);
            }
        });

        animator.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, so the value 1 set just before an interstitial is shown doesn't
        // outlast it.
        MyAppOpen.outercount = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the infinitely repeating animator, whose listener keeps scaling my_view.
        animator.cancel();
    }

    /**
     * Builds a Locale from the language code, makes it the JVM default and pushes it into this
     * activity's resource configuration, so string lookups after this call use that language.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);

        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the inflated layout picks up strings in the stored
        // language.
        setLocale(Ads_Const.get_languages(GuideActivity.this));
        setContentView(R.layout.activity_guide);

        Ads_Const.AllEvents(GuideActivity.this, "Come_GuideActivity", "GuideActivity", "Come_GuideActivity");

        rl_next = findViewById(R.id.rl_next);
        my_view = findViewById(R.id.my_view);
        zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        startZoomOutAnimation();
        addcontain = findViewById(R.id.addcontain);
        native_detail = findViewById(R.id.native_detail);
        fl_shimemr = findViewById(R.id.fl_shimemr);
        banner_native = findViewById(R.id.banner_native);

        ll_adss = findViewById(R.id.ll_adss);
        // Starts the native ad as soon as its containers are bound, before the pager is set up.
        Mediumnative();

        tv_skip = findViewById(R.id.tv_skip);
        tv_next = findViewById(R.id.tv_next);

        rl_next.setOnClickListener(view -> onNextClick(view));

        viewPager = findViewById(R.id.view_pager);
        viewAdapter = new ViewAdapter(GuideActivity.this);
        // If the adapter can't be attached, the guide is skipped entirely and the user is routed
        // on as if it were finished.
        try {
            viewPager.setAdapter(viewAdapter);
            // Keeps up to three pages on each side of the current one alive, so swiping never
            // rebuilds a page.
            viewPager.setOffscreenPageLimit(3);
        } catch (Exception e) {
            Log.d("FINNY87567", "Exception: " + e.getMessage());
            CallIntent1();
        }

        // Skip marks the guide done and leaves at once, with no interstitial.
        tv_skip.setOnClickListener(v -> {

            Ads_Const.setis_guildeDONE(GuideActivity.this, true);
            CallIntent1();
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The third page is the last one
                Log.d("DSSSSS", "position: " + position);
                // Index 2 hides the ad strip and shows the next label; any other index shows the
                // ad strip again.
                if (position == 2) {
                    ll_adss.setVisibility(View.GONE);
                    tv_next.setVisibility(View.VISIBLE);
                } else {
                    if (position == 1) {
                        // Reaching the second page already counts as having seen the guide, so
                        // leaving later still skips it next time.
                        Ads_Const.setis_guildeDONE(GuideActivity.this, true);
                    }
                    ll_adss.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Advances one page per tap, for example from index 0 to 1; on index 2 it hides skip and hands
     * over to the interstitial flow instead of paging.
     */
    public void onNextClick(View view) {

        int currentItem = viewPager.getCurrentItem();
        Log.e("DSSSSS", "whistleee: ------------->" + viewPager.getCurrentItem());
        if (viewPager.getCurrentItem() == 2) {
            tv_skip.setVisibility(View.GONE);
            interads();
        } else {

            Log.e("DSSSSS", "Elseee: ------------->");
            ++currentItem;
            viewPager.setCurrentItem(currentItem);
        }
    }

    /**
     * Three gates in order: online, ads status "on" (case-insensitive) and a non-empty guide
     * interstitial id. If all pass, a cached ad is shown or a new one is loaded; if any fails, the
     * user moves on through CallIntent1 with no ad.
     */
    public void interads() {

        if (Ads_Const.isOnline(GuideActivity.this)) {
            if (Ads_Const.get_ads_status(GuideActivity.this).equalsIgnoreCase("on")) {

                Log.e("Dasyyyy", "interads: ------------->" + Ads_Const.get_Ads_Guide_inter(GuideActivity.this));
                if (!Ads_Const.get_Ads_Guide_inter(GuideActivity.this).equalsIgnoreCase("")) {

                    Log.e("Dasyyyy", "mGuideInterstitialAd: ------------->" + Ads_Const.mGuideInterstitialAd);
                    if (Ads_Const.mGuideInterstitialAd != null) {
                        Log.e("Dasyyyy", "showadmob: ------------->");
                        Ads_Const.AllEvents(GuideActivity.this, "Show_InterGuide", "GuideActivity", "Show_InterGuide");
                        showadmob();
                    } else {
                        Ads_Const.AllEvents(GuideActivity.this, "Load_InterGuide", "GuideActivity", "Load_InterGuide");
                        loadadmobads_ID1();
                    }
                } else {
                    CallIntent1();

                }
            } else {
                CallIntent1();
            }
        } else {
            CallIntent1();
        }
    }

    /**
     * The show call only runs while the activity is at least STARTED, so no ad appears over a
     * stopped screen. The content callback then drives what happens after the ad closes.
     */
    public void showadmob() {
        runOnUiThread(() -> {
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

                MyAppOpen.outercount = 1;
                Ads_Const.mGuideInterstitialAd.show(GuideActivity.this);
            }
        });

        Ads_Const.mGuideInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    // After dismissal: resets start_admob and outercount, asks Ads_Const to load
                    // the home interstitial, then leaves the guide.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        runOnUiThread(() -> {
                            Ads_Const.start_admob = 0;
                            MyAppOpen.outercount = 0;

                            Ads_Const.AllEvents(GuideActivity.this, "Load_HomeInter_FromGuide", "GuideActivity", "Load_HomeInter");
                            Ads_Const.loadInterHome(GuideActivity.this);
                            CallIntent1();
                        });
                    }

                    // A failed show still leaves the guide, so the user is never stuck on the last
                    // page waiting for the ad.
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        CallIntent1();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clears the cached ad once it is on screen, because an interstitial can
                        // be shown only once, and interads must load a fresh one next time.
                        Ads_Const.mGuideInterstitialAd = null;
                    }
                });

    }

    /**
     * Repeats the same three gates as interads, leaving through CallIntent1 if any fails, then
     * loads the guide interstitial and shows it straight away.
     */
    public void loadadmobads_ID1() {
        if (Ads_Const.isOnline(GuideActivity.this)) {

            if (Ads_Const.get_ads_status(GuideActivity.this).equalsIgnoreCase("on")) {

                if (!Ads_Const.get_Ads_Guide_inter(GuideActivity.this).equalsIgnoreCase("")) {

                    AdRequest adRequest = new AdRequest.Builder().build();

                    InterstitialAd.load(GuideActivity.this, Ads_Const.get_Ads_Guide_inter(GuideActivity.this), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // Caches the loaded ad in the shared static field so the show and
                            // callback below, and interads, see the same instance.
                            Ads_Const.mGuideInterstitialAd = interstitialAd;

                            // Set before show, matching showadmob.
                            MyAppOpen.outercount = 1;

                            // If the activity has already stopped, the ad stays cached but isn't
                            // shown, and the guide doesn't move on from here.
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                Ads_Const.mGuideInterstitialAd.show(GuideActivity.this);
                            }

                            Ads_Const.mGuideInterstitialAd.setFullScreenContentCallback(
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            runOnUiThread(() -> {
                                                // Dismissal resets outercount, asks Ads_Const to
                                                // load the home interstitial and leaves the guide.
                                                MyAppOpen.outercount = 0;
                                                Ads_Const.AllEvents(GuideActivity.this, "Load_HomeInter_FromGuide", "GuideActivity", "Load_HomeInter");
                                                Ads_Const.loadInterHome(GuideActivity.this);
                                                CallIntent1();
                                            });
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            CallIntent1();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Drops the used ad from the cache, as in showadmob.
                                            Ads_Const.mGuideInterstitialAd = null;
                                        }
                                    });

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // A failed load clears the cache and leaves without an ad, so the user
                            // isn't held on the guide.
                            Ads_Const.mGuideInterstitialAd = null;
                            CallIntent1();
                        }
                    });
                } else {
                    CallIntent1();
                }
            } else {
                CallIntent1();
            }
        } else {
            CallIntent1();
        }
    }

    /**
     * Marks the guide done first, so the next launch skips it whatever screen comes next, then
     * opens PermissionActivity if storage access is denied, otherwise Home_Activity. finish
     * removes the guide from the back stack.
     */
    private void CallIntent1() {
        Ads_Const.setis_guildeDONE(GuideActivity.this, true);

        if (arePermissionDenied()) {
            startActivity(new Intent(GuideActivity.this, PermissionActivity.class));
            finish();
        } else {
            startActivity(new Intent(GuideActivity.this, Home_Activity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Log.d("FINNY6666", "onBackPressed: " + viewPager.getCurrentItem());
        // Back counts as finishing the guide only past index 1; from the first two pages the guide
        // shows again next launch.
        if (viewPager.getCurrentItem() > 1) {
            Ads_Const.setis_guildeDONE(GuideActivity.this, true);
        }
        // Closes this activity and the activities below it in the task that share its affinity,
        // instead of just going back one screen.
        finishAffinity();
    }

    /**
     * Loads the native ad into its containers when the same three kinds of gate pass (online,
     * status "on", non-empty native id). Otherwise it gives addcontain match-parent width and
     * wrap-content height and hides fl_shimemr, so no empty ad space is left.
     */
    public void Mediumnative() {
        if (Ads_Const.isOnline(GuideActivity.this)) {
            if (Ads_Const.get_ads_status(GuideActivity.this).equalsIgnoreCase("on")) {
                if (!Ads_Const.getAds1_guide_native(GuideActivity.this).equalsIgnoreCase("")) {
                    Ads_Const.LoadGuide_NativeAdsID1(GuideActivity.this, native_detail, addcontain, banner_native, fl_shimemr);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    addcontain.setLayoutParams(params);
                    fl_shimemr.setVisibility(View.GONE);
                }
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(params);
                fl_shimemr.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(params);
            fl_shimemr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode, final String[] permissions, final int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which means the request was interrupted, matches neither
        // branch and is ignored.
        if (requestCode == REQUEST_PERMISSIONS && grantResults.length > 0) {
            Log.d("FINNY777", "onRequestPermissionsResult: ");
            // The storage request only logs the outcome; it doesn't navigate.
            if (arePermissionDenied()) {
                Log.d("Drashtiii777", "ifff: ");
            } else {
                Log.d("Drashtiii777", "else: ");
            }
        } else if (requestCode == REQUEST_PHONE_STATE_PERMISSION && grantResults.length > 0) {
            Log.d("Drashtiii777", "onRequestPermissionsResult111: ");
            // Continues to the interstitial whether or not the permission was granted.
            interads();
        }
    }

    /**
     * Returns true when all-files access is not allowed; any mode other than MODE_ALLOWED,
     * MODE_DEFAULT included, counts as denied.
     */
    boolean isAllFilesAccessDenied() {
        final AppOpsManager appOpsManager = getSystemService(AppOpsManager.class);
        // Below Android 10 this returns false without querying, since unsafeCheckOpNoThrow needs
        // API 29.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false;
        final int mode = appOpsManager.unsafeCheckOpNoThrow(MANAGE_EXTERNAL_STORAGE_PERMISSION,
                getApplicationInfo().uid, getPackageName());
        return mode != AppOpsManager.MODE_ALLOWED;
    }

    /**
     * True means storage access is missing, and CallIntent1 then routes to PermissionActivity.
     */
    private boolean arePermissionDenied() {
        // Android 11 (R) or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return isAllFilesAccessDenied();
        } else {
            // Below android 11
            for (String permission : PERMISSIONS) {
                // One missing permission is enough; for example, read granted but write denied
                // returns true.
                if (ActivityCompat.checkSelfPermission(GuideActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
            return false;
        }
    }
}
