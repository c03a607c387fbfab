/*
 * Runs the launch screen and decides which screen opens next. onCreate applies the stored app
 * language, styles the window, logs the device language, then either asks for ad consent, shows a
 * no-internet dialog, or routes straight on. After consent, startAfterConsent fetches Firebase
 * Remote Config, GetFirebaseAdData copies the values into Ads_Const storage, and StartTimer waits
 * two seconds and may show an app-open ad before gotohome picks the next activity from stored
 * flags. The static loaders fill shared Ads_Const ad slots only when they are empty, and later
 * screens read those slots. The static mInstance and the lazily built appOpenManager are shared
 * across instances.
 */
package com.software.update.phoneupdate.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.software.update.phoneupdate.GDPR.GoogleMobileAdsConsentManager;
import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.adds.Ads.AdConstants;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.admob_ads.AppOpenManager;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;
import com.software.update.phoneupdate.admob_ads.adAppOpenListener;
import com.software.update.phoneupdate.guide.GuideActivity;
import com.software.update.phoneupdate.guide.OneTimeLanguageActivity;
import com.software.update.phoneupdate.guide.PermissionActivity;
import com.software.update.phoneupdate.services.InquiryService;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class Splash_Activity extends AppCompatActivity {
    /**
     * Both fields point at this instance once onCreate reaches them, and that happens before
     * requestConsent, so GetFirebaseAdData can pass activity to Ads_Const.
     */
    Splash_Activity activity;
    Context context;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * Guards initializeMobileAdsSdk so startAfterConsent runs at most once per activity. Both the
     * consent callback and the check right after gatherConsent can call it in the same launch.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private ConsentInformation consentInformation;

    /**
     * Assigned only in getFirebaseData. GetFirebaseAdData reads it and is reached only from that
     * fetch's success callback, so it is non-null there.
     */
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    private InterstitialAd mInterstitialAd;

    /**
     * Static, so it outlives the activity. It is set in onCreate and used by getAppOpenManager as
     * the context for the first AppOpenManager built in the process.
     */
    private static Splash_Activity mInstance;
    /**
     * Created at most once per process by getAppOpenManager and then reused, even by later
     * Splash_Activity instances.
     */
    private static AppOpenManager appOpenManager = null;

    /**
     * Builds a Locale from a language code, makes it the JVM default, and pushes it into this
     * activity's resource configuration. Only views inflated after this call pick up the new
     * language, which is why onCreate calls it before setContentView.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mInstance = this;
        super.onCreate(savedInstanceState);

        // The language is a stored preference held by Ads_Const, not the device setting. It is
        // applied before the layout is inflated so the splash strings resolve in that language.
        String language = Ads_Const.get_languages(this);
        setLocale(language);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Takes the status bar color from a color resource so it matches the splash background.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.splashcolor));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        setContentView(R.layout.activity_splash);
        // Runs after setContentView, so the decor view and its insets controller belong to the
        // inflated splash layout.
        hideSystemNavigationBar(Splash_Activity.this);

        // Reads the device's system locale and not the app locale set above, so the analytics
        // event reports the phone's own language even after setLocale has changed the app's
        // language.
        String languagecode = getDeviceLanguage();
        Log.e("Dasuuyyy", "onCreate: -------------->"+languagecode );
        if (languagecode != null) {
            Ads_Const.AllEvents(Splash_Activity.this, "Device_Language", "Splash_activity", languagecode);
        }
        this.activity = this;
        this.context = this;
        mInstance = this;
        // The stored internet flag chooses how an offline launch is handled. When the flag is true
        // and the device is offline, it routes on at once. When the flag is false and the device
        // is offline, it shows the dialog. Online launches request consent either way. For
        // example, a user who tapped skip in the dialog has the flag stored as true, so the next
        // offline launch skips the dialog.
        if (Ads_Const.getInternet(this)) {
            if (!Ads_Const.isOnline(this)) {
                gotohome();
            } else {
                requestConsent();
            }
        } else {
            if (!Ads_Const.isOnline(this)) {
                nointernet();
            }else {
                requestConsent();
            }
        }
    }

    /**
     * Each call fetches fresh values because the minimum fetch interval is 0. Any exception while
     * setting up the fetch routes to gotohome, so the splash still moves on without Remote Config.
     */
    public void getFirebaseData() {
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0).build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            // The listener is bound to this activity, so the Tasks API drops it when the activity
            // stops and the callback then never runs.
            mFirebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> task) {
                            // A successful fetch continues to GetFirebaseAdData and, from there,
                            // to StartTimer. A failed one routes onward without remote values.
                            if (task.isSuccessful()) {
                                GetFirebaseAdData();
                            } else {
                                gotohome();
                            }
                        }
                    });
        } catch (Exception e) {
            gotohome();
        }

    }

    /**
     * Copies Remote Config values into persistent Ads_Const storage for later screens. For a key
     * that is not defined, getString returns an empty string. The numeric keys are therefore
     * parsed only when they are non-empty, which leaves the previously stored count in place. The
     * string keys are stored as they are, including empty strings.
     */
    private void GetFirebaseAdData() {

        Log.d("FINNY5555", "gotohome: ");
        String adsAllClick = mFirebaseRemoteConfig.getString("Ads_All_Click");
        // A non-empty value that is not an integer makes Integer.parseInt throw
        // NumberFormatException. Nothing in this method catches it, so the rest of the copying and
        // StartTimer are not reached.
        if (!mFirebaseRemoteConfig.getString("AllClick").equalsIgnoreCase(""))
        {
            Ads_Const.set_ALL_click(Splash_Activity.this, Integer.parseInt(mFirebaseRemoteConfig.getString("AllClick")));
        }
        if (!adsAllClick.equalsIgnoreCase("")) {
            Ads_Const.set_aa_ads_click(Splash_Activity.this, Integer.parseInt(adsAllClick));
        }
        if (!mFirebaseRemoteConfig.getString("Ads_Home_Click").equalsIgnoreCase("")) {
            Ads_Const.set_Ads_HomeClick(this, Integer.parseInt(mFirebaseRemoteConfig.getString("Ads_Home_Click")));
        }
        if (!mFirebaseRemoteConfig.getString("Ads_Home_FirstClick").equalsIgnoreCase("")) {
            Ads_Const.set_Home_frist_Click(this, Integer.parseInt(mFirebaseRemoteConfig.getString("Ads_Home_FirstClick")));
        }
        Ads_Const.set_Ads1_guide_native(Splash_Activity.this, mFirebaseRemoteConfig.getString("Ads1_Native_Guide_Final"));
        Ads_Const.set_Ads_Guide_inter(Splash_Activity.this, mFirebaseRemoteConfig.getString("Ads1_Inter_Guide_Final"));
        Ads_Const.set_aa_is_twist(Splash_Activity.this, mFirebaseRemoteConfig.getString("Is_Twist"));
        Ads_Const.set_ads_status(Splash_Activity.this, mFirebaseRemoteConfig.getString("Ads_Status"));
        // The same Is_Native_Guide value is also stored through set_Is_Native_Guide further down.
        // Likewise, Is_Native_Lang is stored through two different setters.
        Ads_Const.set_Is_guide_native(Splash_Activity.this, mFirebaseRemoteConfig.getString("Is_Native_Guide"));
        Ads_Const.set_aa_privacy_policy(Splash_Activity.this, mFirebaseRemoteConfig.getString("Privacy_Policy"));
        Ads_Const.set_aa_is_splash_inter(Splash_Activity.this, mFirebaseRemoteConfig.getString("Is_Splash_Inter"));
        Ads_Const.setIs_Rating(Splash_Activity.this, mFirebaseRemoteConfig.getString("Is_Rating"));
        Ads_Const.setlanguagenative(Splash_Activity.this, mFirebaseRemoteConfig.getString("Is_Native_Lang"));
        Ads_Const.set_aa_is_exitads(Splash_Activity.this, mFirebaseRemoteConfig.getString("Is_Exitads"));
        Ads_Const.set_aa_ads_nativecolor(Splash_Activity.this, mFirebaseRemoteConfig.getString("Ads_Native_Color"));
        Ads_Const.setAds1_languageinlinebanner(Splash_Activity.this, mFirebaseRemoteConfig.getString("Ads1_Banner_Inline_Lang"));


        Ads_Const.set_aa_is_dualads(Splash_Activity.this, mFirebaseRemoteConfig.getString("Is_Dual_Ads"));
        Ads_Const.set_is_HomeNative(Splash_Activity.this, mFirebaseRemoteConfig.getString("Is_Native_Home"));
        Ads_Const.set_ads1Home_native(Splash_Activity.this, mFirebaseRemoteConfig.getString("Ads1_Native_Home"));
        Ads_Const.set_ads1_banner(Splash_Activity.this, mFirebaseRemoteConfig.getString("Ads1_Banner"));
        Ads_Const.set_ads2_banner(Splash_Activity.this, mFirebaseRemoteConfig.getString("Ads2_Banner"));

        Ads_Const.set_Is_language(activity, mFirebaseRemoteConfig.getString("Is_Lang"));


        Ads_Const.set_Ads_home_banner(activity, mFirebaseRemoteConfig.getString("Ads1_Banner_Home"));
        Ads_Const.set_Is_Native_Exit(activity,mFirebaseRemoteConfig.getString("Is_Native_Exit"));
        Ads_Const.set_Is_Guide_Screen(activity,mFirebaseRemoteConfig.getString("Is_Guide_Screen"));
        Ads_Const.set_ads1_inter_home(activity,mFirebaseRemoteConfig.getString("Ads1_Inter_Home"));
        Ads_Const.set_ads1_inter_junkfile(activity,mFirebaseRemoteConfig.getString("Ads1_Inter_Junkfiles"));
        Ads_Const.setistext(activity,mFirebaseRemoteConfig.getString("Is_Text"));
        Ads_Const.setisPending(activity,mFirebaseRemoteConfig.getString("Pending_Update"));
        Ads_Const.set_Is_language_Native(activity,mFirebaseRemoteConfig.getString("Is_Native_Lang"));
        Ads_Const.set_Is_Native_Guide(activity,mFirebaseRemoteConfig.getString("Is_Native_Guide"));


        // Parsed only when non-empty, by the same rule as the other click counts above.
        String applovinclick = mFirebaseRemoteConfig.getString("Applovin_Ads_Click");

        if (!applovinclick.equalsIgnoreCase("")) {
            Ads_Const.set_Applovin_Ads_Click(Splash_Activity.this, Integer.parseInt(applovinclick));
        }

        // Reads the values through the getters right after the setters above, so these checks use
        // the values just fetched. The language native ad is preloaded only when the language
        // screen is enabled, has not been completed, and its native ad is enabled. Because
        // equalsIgnoreCase is used, "TRUE" and "true" both count.
        if (Ads_Const.getIs_language(Splash_Activity.this).equalsIgnoreCase("true")) {
            if (!Ads_Const.getlanguagegdone(this)) {
                if (Ads_Const.get_Is_language_Native(this).equalsIgnoreCase("true")) {
                    Ads_Const.AllEvents(activity, "Load_Language_Native", "SplashActivity", "Load_Language_Native");
                    loadBig_NativeAdsID1(activity);
                }

            }
        }

        // Called last, so every value above is stored before the navigation logic reads it.
        StartTimer();

    }


    /**
     * Starts an asynchronous load and returns before the ad arrives. It loads only when the shared
     * language slot is empty, so repeated calls never replace an ad that is already cached. A load
     * failure clears the slot, and any exception thrown while building the request is swallowed.
     */
    public static void loadBig_NativeAdsID1(Activity activity) {

        try {
            if (Ads_Const.GoogleNativeLanguage == null) {

                AdLoader adLoader = new AdLoader.Builder(activity, "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID")
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                Ads_Const.GoogleNativeLanguage = nativeAd;
                            }
                        }).withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                Ads_Const.GoogleNativeLanguage = null;
                            }
                        })
                        .build();
                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);
            }
        } catch (Exception e) {
        }
    }

    /**
     * On API 30 and higher, the insets controller hides the navigation bar and lets a swipe show
     * the bars for a moment. On older versions, the immersive-sticky flags are set on the decor
     * view, and they replace any visibility flags set earlier.
     */
    public static void hideSystemNavigationBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 and higher
            activity.getWindow().getInsetsController().hide(WindowInsetsCompat.Type.navigationBars());
            activity.getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            // Older versions
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    /**
     * Works like loadBig_NativeAdsID1, but the ad unit ID comes from the stored Remote Config
     * value. The callers in this class pass only a non-empty ID.
     */
    public static void loadGuide_NativeAdsID1(Activity activity) {

        try {
            if (Ads_Const.GoogleNativeGuide == null) {

                AdLoader adLoader = new AdLoader.Builder(activity, Ads_Const.getAds1_guide_native(activity))
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                Ads_Const.GoogleNativeGuide = nativeAd;
                            }
                        }).withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                Ads_Const.GoogleNativeGuide = null;
                            }
                        })
                        .build();
                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Logs the load event on every call, even when the home slot is already filled and no request
     * is made.
     */
    public static void loadHome_NativeAdsID1(Activity activity) {

        Ads_Const.AllEvents(activity, "Load_HomeNative", "Splash_activity", "Load_HomeNative");
        try {
            if (Ads_Const.GoogleNativeHome == null) {

                AdLoader adLoader = new AdLoader.Builder(activity, "YOUR_HOME_NATIVE_AD_UNIT_ID")
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded( NativeAd nativeAd) {
                                // The loaded ad is stored on the UI thread, together with setting
                                // MyAppOpen.outercount to 1, so both change together on the thread
                                // that reads them.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        MyAppOpen.outercount = 1;
                                        Ads_Const.GoogleNativeHome = nativeAd;
                                    }
                                });
                            }
                        }).withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                                Ads_Const.GoogleNativeHome = null;
                            }
                        })
                        .build();
                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The Handler is created on the thread that calls this method. Here that is the main thread,
     * through the activity-bound Firebase listener. After 2000 ms it checks connectivity, the ads
     * status and the API level again.
     */
    public void StartTimer() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (Ads_Const.isOnline(Splash_Activity.this)) {
                    // "on" is compared without regard to case. Any other value, including an empty
                    // one from an unset key, skips the app-open ad.
                    if (Ads_Const.get_ads_status(Splash_Activity.this).equalsIgnoreCase("on")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                            // Both outcomes of the listener lead to gotohome. The listener only
                            // delays navigation until the ad has been shown or skipped.
                            getAppOpenManager().fetchAd("YOUR_APP_OPEN_AD_UNIT_ID", "Splesh", new adAppOpenListener() {
                                @Override
                                public void afterEventAction(boolean adShown) {

                                    if (adShown) {
                                        gotohome();

                                    } else {
                                        gotohome();
                                    }

                                }
                            });
                        } else {
                            gotohome();
                        }
                    } else {
                        gotohome();
                    }
                } else {
                    gotohome();
                }
            }
        }, 2000);
    }

    /**
     * Picks the next activity from stored progress flags. If the language step is done, a finished
     * guide goes to PermissionActivity. Otherwise, a guide flag of "true" on API 29 and higher
     * goes to GuideActivity, and everything else goes to Home_Activity. If the language step is
     * not done and Is_Lang is "true", OneTimeLanguageActivity comes first. For example, with the
     * language not done, Is_Lang "false", the guide not done, Is_Guide_Screen "true" and API 28,
     * the result is Home_Activity.
     */
    public void gotohome() {
        Log.d("FINNY5555", "gotohome: ");
        if (Ads_Const.getlanguagegdone(Splash_Activity.this)) {
            if (Ads_Const.getis_guildeDone(Splash_Activity.this)) {
                startActivity(new Intent(this, PermissionActivity.class));
            } else {
                if (Ads_Const.get_Is_Guide_Screen(Splash_Activity.this).equalsIgnoreCase("true")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (Ads_Const.isOnline(Splash_Activity.this)) {
                            // The guide interstitial and native ad start loading before
                            // GuideActivity opens, so they may already sit in the shared slots
                            // when that screen reads them. Each load is skipped when its stored ad
                            // unit ID is empty.
                            if (!Ads_Const.get_Ads_Guide_inter(Splash_Activity.this).equalsIgnoreCase("")) {
                                loadInterGuide(Splash_Activity.this);
                            }
                            if (!Ads_Const.getAds1_guide_native(Splash_Activity.this).equalsIgnoreCase("")) {
                                Ads_Const.AllEvents(Splash_Activity.this, "Load_Guide_Native_from_splash", "SplashActivity1", "Load_Guide_Native");
                                loadGuide_NativeAdsID1(Splash_Activity.this);
                            }
                        }
                        startActivity(new Intent(this, GuideActivity.class));

                    } else {

                        startActivity(new Intent(this, Home_Activity.class));
                    }
                } else {
                    startActivity(new Intent(this, Home_Activity.class));
                }

            }
        } else {
            // This branch is reached when the language step is not done. Apart from the
            // OneTimeLanguageActivity check, it repeats the decision tree above.
            if (Ads_Const.getIs_language(Splash_Activity.this).equalsIgnoreCase("true")) {
                startActivity(new Intent(this, OneTimeLanguageActivity.class));

            } else {
                if (Ads_Const.getis_guildeDone(Splash_Activity.this)) {
                    startActivity(new Intent(this, PermissionActivity.class));

                } else {
                    if (Ads_Const.get_Is_Guide_Screen(Splash_Activity.this).equalsIgnoreCase("true")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (Ads_Const.isOnline(Splash_Activity.this)) {
                                if (!Ads_Const.get_Ads_Guide_inter(Splash_Activity.this).equalsIgnoreCase("")) {
                                    loadInterGuide(Splash_Activity.this);
                                }
                                if (!Ads_Const.getAds1_guide_native(Splash_Activity.this).equalsIgnoreCase("")) {
                                    Ads_Const.AllEvents(Splash_Activity.this, "Load_Guide_Native_from_splash", "SplashActivity2", "Load_Guide_Native");
                                    loadGuide_NativeAdsID1(Splash_Activity.this);
                                }
                            }
                            startActivity(new Intent(this, GuideActivity.class));

                        } else {
                            startActivity(new Intent(this, Home_Activity.class));
                        }
                    } else {
                        startActivity(new Intent(this, Home_Activity.class));
                    }

                }

            }

        }
    }
    /**
     * Returns the ISO language code of the first system locale, such as "en".
     * Resources.getSystem() ignores the override applied by setLocale.
     */
    public String getDeviceLanguage() {
        // Get the current locale of the device
        Locale currentLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
        // Get the language code (e.g., "en" for English, "kk" for Kazakh)
        String languageCode = currentLocale.getLanguage();
        // Log the language code
        Log.d("DeviceInfo", "Language: " + languageCode);
        Log.d("DeviceInfo", "Languagecode: " + currentLocale.getLanguage());

        return languageCode;
    }
    /**
     * Online launches continue through the Firebase fetch. Offline launches wait 3000 ms on the
     * main thread and then route on with whatever values are already stored.
     */
    public void startAfterConsent() {

        if (Ads_Const.isOnline(Splash_Activity.this)) {
            getFirebaseData();
        } else {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    gotohome();
                }
            }, 3000);
        }

        // The service is started on both paths. An exception from startService is swallowed, so a
        // refused start does not stop the splash flow.
        try {
            Intent intent = new Intent(Splash_Activity.this, InquiryService.class);
            startService(intent);

        } catch (Exception e) {

        }
    }

    /**
     * Lazily creates the shared manager on first use, using the current mInstance. The only caller
     * here runs on the main thread.
     */
    public static AppOpenManager getAppOpenManager() {
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager(mInstance);
        }

        return appOpenManager;
    }

    /**
     * gatherConsent reports through the callback, possibly after a consent form. Both paths below
     * lead into startAfterConsent.
     */
    private void requestConsent() {
        googleMobileAdsConsentManager = new GoogleMobileAdsConsentManager(this);
        googleMobileAdsConsentManager.gatherConsent(
                consentError -> {
                    if (consentError != null) {
                        // Consent not obtained in current session.
                        Log.w("ASD",String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
                    }

                    // When ads may be requested, initializeMobileAdsSdk runs, and its guard lets
                    // startAfterConsent run only once. The else path calls startAfterConsent
                    // directly, without that guard.
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }
                    else {

                        // The stored flag is set on first use; startAfterConsent runs on every
                        // launch.
                        boolean isGDPR = Ads_Const.get_ISGDPAADS(Splash_Activity.this);


                        if (!isGDPR) {
                            Ads_Const.set_IsGDPAADS(Splash_Activity.this, true);
                            // The flag is cleared only on the first launch without consent, that
                            // is, while the stored GDPR flag is still false.
                            AdConstants.canRequestAds = false;
                        }
                        startAfterConsent();

                    }
                });

        // Try to load ads using consent obtained in a previous session.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }


    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value and stores true in one atomic step. The first
        // caller sees false and continues. Any later caller sees true and returns, so the consent
        // callback and the check in requestConsent cannot both start the flow.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Set before startAfterConsent so ad code reached from it sees the consent result.
        AdConstants.canRequestAds = true;
        startAfterConsent();
    }
    /**
     * Loads the guide interstitial into the shared Ads_Const slot, and only when the device is
     * online, the ads status is "on" and the slot is empty. The ad unit ID comes from the stored
     * Remote Config value. The analytics event is logged only when the ad actually loads, and a
     * failure clears the slot.
     */
    public static void loadInterGuide(final Context mContext) {
        try {
            if (Ads_Const.isOnline(mContext)) {
                if (Ads_Const.get_ads_status(mContext).equalsIgnoreCase("on")) {
                    if (Ads_Const.mGuideInterstitialAd == null) {

                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(mContext, Ads_Const.get_Ads_Guide_inter(mContext), adRequest,
                                new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                        Ads_Const.AllEvents(mContext, "Load_InterGuide", "SplashActivity", "Load_InterGuide");
                                        Ads_Const.mGuideInterstitialAd = interstitialAd;
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        Ads_Const.mGuideInterstitialAd = null;
                                    }
                                });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Shows a dialog that cannot be dismissed with back or an outside tap, so the user must choose
     * connect or skip. Both buttons store the internet flag as true, so later offline launches
     * bypass this dialog.
     */
    public void nointernet() {

        Dialog dialog = new Dialog(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.dialog_internet, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        dialog.show();
        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView skip = dialog.findViewById(R.id.skip);
        TextView connect = dialog.findViewById(R.id.connect);
        connect.setOnClickListener(v -> {
            Ads_Const.setInternet(Splash_Activity.this, true);
            if (dialog != null) dialog.dismiss();
            // On API 29 and higher, the internet connectivity settings panel opens. Older versions
            // open the general settings screen. Both use request code 545, which onActivityResult
            // handles.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                startActivityForResult(panelIntent,545);
            } else {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intent, 545);
            }
        });
        // Skipping routes on without fetching Remote Config, so the decisions use values stored on
        // earlier launches. Unlike gotohome, the guide branch here has no API-level check, so
        // GuideActivity opens on any version.
        skip.setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
            Ads_Const.setInternet(Splash_Activity.this, true);
            if (Ads_Const.getlanguagegdone(Splash_Activity.this)) {
                if (Ads_Const.getis_guildeDone(Splash_Activity.this)) {
                    startActivity(new Intent(this, PermissionActivity.class));
                } else {
                    if (Ads_Const.get_Is_Guide_Screen(Splash_Activity.this).equalsIgnoreCase("true")) {
                        // The isOnline check only decides whether the guide ads start loading.
                        // GuideActivity still opens when the device is offline.
                        if (Ads_Const.isOnline(Splash_Activity.this)) {
                            if (!Ads_Const.get_Ads_Guide_inter(Splash_Activity.this).equalsIgnoreCase("")) {
                                loadInterGuide(Splash_Activity.this);
                            }
                            if (!Ads_Const.getAds1_guide_native(Splash_Activity.this).equalsIgnoreCase("")) {
                                Ads_Const.AllEvents(Splash_Activity.this, "Load_Guide_Native_from_splash", "SplashActivity3", "Load_Guide_Native");
                                loadGuide_NativeAdsID1(Splash_Activity.this);
                            }
                        }
                        startActivity(new Intent(this, GuideActivity.class));
                    } else {
                        startActivity(new Intent(this, Home_Activity.class));
                    }

                }
            } else {
                // This branch is reached when the language step is not done. It follows the same
                // order as gotohome: OneTimeLanguageActivity first, then the guide and permission
                // checks.
                if (Ads_Const.getIs_language(Splash_Activity.this).equalsIgnoreCase("true")) {
                    startActivity(new Intent(this, OneTimeLanguageActivity.class));

                } else {
                    if (Ads_Const.getis_guildeDone(Splash_Activity.this)) {
                        startActivity(new Intent(this, PermissionActivity.class));
                    } else {
                        if (Ads_Const.get_Is_Guide_Screen(Splash_Activity.this).equalsIgnoreCase("true")) {
                            if (Ads_Const.isOnline(Splash_Activity.this)) {
                                if (!Ads_Const.get_Ads_Guide_inter(Splash_Activity.this).equalsIgnoreCase("")) {
                                    loadInterGuide(Splash_Activity.this);
                                }
                                if (!Ads_Const.getAds1_guide_native(Splash_Activity.this).equalsIgnoreCase("")) {
                                    Ads_Const.AllEvents(Splash_Activity.this, "Load_Guide_Native_from_splash", "SplashActivity4", "Load_Guide_Native");
                                    loadGuide_NativeAdsID1(Splash_Activity.this);
                                }
                            }
                            startActivity(new Intent(this, GuideActivity.class));
                        } else {
                            startActivity(new Intent(this, Home_Activity.class));
                        }

                    }
                }
            }
        });

    }

    /**
     * Handles the return from the settings screen opened by the connect button. The result code is
     * ignored, and only the current connectivity decides the path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 545) {

            // Online goes straight to the Firebase fetch. Neither requestConsent nor
            // InquiryService is started on this path.
            if (Ads_Const.isOnline(this)) {
                getFirebaseData();
            } else {
                // Offline after settings routes on with the stored flags, following the same tree
                // as the dialog's skip button, with no API-level check for the guide.
                if (Ads_Const.getlanguagegdone(Splash_Activity.this)) {
                    if (Ads_Const.getis_guildeDone(Splash_Activity.this)) {
                        startActivity(new Intent(this, PermissionActivity.class));
                    } else {
                        if (Ads_Const.get_Is_Guide_Screen(Splash_Activity.this).equalsIgnoreCase("true")) {
                            if (Ads_Const.isOnline(Splash_Activity.this)) {
                                if (!Ads_Const.get_Ads_Guide_inter(Splash_Activity.this).equalsIgnoreCase("")) {
                                    loadInterGuide(Splash_Activity.this);
                                }
                                if (!Ads_Const.getAds1_guide_native(Splash_Activity.this).equalsIgnoreCase("")) {
                                    Ads_Const.AllEvents(Splash_Activity.this, "Load_Guide_Native_from_splash", "SplashActivity5", "Load_Guide_Native");
                                    loadGuide_NativeAdsID1(Splash_Activity.this);
                                }
                            }
                            startActivity(new Intent(this, GuideActivity.class));
                        } else {
                            startActivity(new Intent(this, Home_Activity.class));
                        }

                    }
                } else {
                    // Reached when the language step is not done. A language flag of "true" sends
                    // the user to the one-time language screen before the guide or permission
                    // screens.
                    if (Ads_Const.getIs_language(Splash_Activity.this).equalsIgnoreCase("true")) {
                        startActivity(new Intent(this, OneTimeLanguageActivity.class));

                    } else {
                        if (Ads_Const.getis_guildeDone(Splash_Activity.this)) {
                            startActivity(new Intent(this, PermissionActivity.class));
                        } else {
                            if (Ads_Const.get_Is_Guide_Screen(Splash_Activity.this).equalsIgnoreCase("true")) {
                                if (Ads_Const.isOnline(Splash_Activity.this)) {
                                    if (!Ads_Const.get_Ads_Guide_inter(Splash_Activity.this).equalsIgnoreCase("")) {
                                        loadInterGuide(Splash_Activity.this);
                                    }
                                    if (!Ads_Const.getAds1_guide_native(Splash_Activity.this).equalsIgnoreCase("")) {
                                        Ads_Const.AllEvents(Splash_Activity.this, "Load_Guide_Native_from_splash", "SplashActivity6", "Load_Guide_Native");
                                        loadGuide_NativeAdsID1(Splash_Activity.this);
                                    }
                                }
                                startActivity(new Intent(this, GuideActivity.class));
                            } else {
                                startActivity(new Intent(this, Home_Activity.class));
                            }

                        }

                    }
                }


            }

        }
    }


}
