/*
 * Keeps the app's flags, counters and ad settings in many small SharedPreferences stores, logs
 * Firebase Analytics events, checks connectivity, and loads and draws AdMob native, banner and
 * interstitial ads. Each stored value has a setter and a getter that open the same preference file
 * and key, and most getters return a default when the value is absent or the read throws. The
 * native ad loaders share one pattern: if their static NativeAd cache is null they request an ad,
 * and on arrival they cache it, inflate a NativeAdView, fill it through a populate method and swap
 * it into the given container. If the cache is already set, they draw it at once. A failed load
 * hides the containers and the shimmer. A click clears the cache and loads a new ad into the same
 * views. The populate methods read the stored twist and native colour values to choose backgrounds
 * and tints.
 */
package com.software.update.phoneupdate.adds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.software.update.phoneupdate.BuildConfig;
import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;

/**
 * All members are static, so the cached ads, counters and view reference below are shared by every
 * caller in the process.
 */
public class Ads_Const {
    public static boolean isintertial_loaded;
    /**
     * ITSMORE_TEXT and ITSPENDING are preference file names for setistext/getistext and
     * setisPending/getisPending, whose keys are IS_Text and IS_Pending.
     */
    public static String ITSMORE_TEXT ="ITSMORE_TEXT";
    public static String ITSPENDING ="ITSPENDING";
    /**
     * Assigned the call-to-action view of the native ad view that a load callback inflated most
     * recently; each new native load overwrites it, and the view stays reachable from static state
     * until then.
     */
    private static TextView ad_call_to_action;
    public static int nativesec =0;
    /**
     * The value home_count is the preference file behind set_Home_frist_Click and
     * get_Home_frist_click, which store their int under the key ads_fristclick.
     */
    public static String aa_ads_home_click ="home_count";
    public static String aa_ads_click ="aa_ads_click";
    /**
     * Preference file for the language-done flag; setlanguagedone and getlanguagegdone keep a
     * boolean in it under the key color.
     */
    private static String SETLANGUAGE ="SETLANGUAGE";
    /**
     * The aa_ fields are preference file names, and the key inside each file differs from the
     * name: nativecolor, twist, dualads and privacy for the matching stores, and color for
     * aa_is_rating.
     */
    public static String aa_ads_nativecolor ="aa_ads_nativecolor";
    public static String aa_is_language ="aa_is_language";
    public static String aa_is_twist ="aa_is_twist";
    public static String aa_is_rating ="aa_is_rating";
    public static String aa_is_dualads ="aa_is_dualads";
    public static String aa_privacy_policy ="aa_privacy_policy";



    /**
     * Preference file names for ad unit settings; ads1_banner stores under ads1_banners, with an
     * extra s, while ads1Home_native and ads1_inter_home use their own value as the key, apart
     * from the capital A in Ads1_Inter_home.
     */
    public static String ads1Home_native ="ads1_homenative";
    public static String ads2_banner ="ads2_banner";
    public static String ads1_inter_home ="Ads1_Inter_home";
    public static String ads1_appopen ="ads1_appopen";
    public static String ads1_appopen_splash ="ads1_appopen_splash";
    public static String ads1_banner ="ads1_banner";



    /**
     * RADIONAME is the file name and RADIOSTRING the key for set_RadioName and get_RadioName.
     */
    public static String RADIOSTRING = "RADIOSTRING";
    public static String RADIONAME = "RADIONAME";


    public static int btn_click = 0;
    public static int guide_click =0;
    public static int start_admob = 0;

    /**
     * File names for set_Second_Click and set_ads_second; in each of those stores the key equals
     * the file name, ads_secondclick and ads_second.
     */
    public static String aa_ads_second_clcik ="ads_secondclick";
    public static String ads_second ="ads_second";
    /**
     * Store and key for the ads switch; loadInterHome requests an interstitial only when the
     * stored text equals on, ignoring case.
     */
    public static String ads_status ="ads_status";
    /**
     * The recovery-scanning flag and the language inline banner setting each use their own value
     * as both file name and key.
     */
    public static String ads1_isrecoveryScanning ="isrecoveryScanning";
    public static String ads1_languageinlinebanner ="ads1_languageinlinebanner";
    public static String ads1_homebanner ="ads1_home_banner";
    /**
     * Store for the home click counter, which set_Ads_HomeClick writes under the key color.
     */
    private static String Ads_HomeClick ="Ads_HomeClick";


    public static String ads1_inter_junkfile ="ads1_inter_junkfile";
    /**
     * Cached native ads, one per screen slot. A non-null value is a loaded ad that the matching
     * loader draws again without a new request. A failed load or a click sets it back to null, and
     * the next call then requests a fresh ad.
     */
    public static NativeAd GoogleNativeStatusSaverBig;
    public static NativeAd GoogleNativeHome;
    public static NativeAd GoogleNativeLanguage;
    public static NativeAd GoogleNativeGuide;
    public static InterstitialAd mGuideInterstitialAd;

    /**
     * Filled by loadInterHome when an interstitial arrives and cleared there when a load fails;
     * while it is non-null, loadInterHome does not request another.
     */
    public static InterstitialAd mOtherInterstitialAd;
    /**
     * The exit counter lives in file exit under key exit; FIRSTRATE and rate both keep a boolean
     * under the key IS_GUIDE, and RATE1 under IS_RATE.
     */
    private static String exit ="exit";
    private static String FIRSTRATE ="FIRSTRATE";
    private static String RATE1 ="RATE1";
    private static String rate ="rate";
    /**
     * Language and language differ only in case and name two separate stores: the first holds a
     * language code under the key Language, the second a done flag as text under the key color.
     */
    private static final String Language ="Language";
    private static String guildeDONE ="guildeDONE";
    private static final String language = "language";
    /**
     * GUIDE holds a boolean under the key color, read by getguide and written by setguide.
     */
    private static final String GUIDE = "GUIDE";
    /**
     * The exit-ads flag is stored in a file with this value as its name, under the key IS_GUIDE.
     */
    private static final String aa_is_exitads = "ads2_aa_is_exitadsnative";




    /**
     * Logs eventname with a single string parameter; for example AllEvents(activity,
     * "Show_HomeNative", "Home_activity", "Show_HomeNative") logs event Show_HomeNative carrying
     * Show_HomeNative = Home_activity.
     */
    public static void AllEvents(Context context,String key,String value,String eventname){
        // A new Bundle is made on each call, so parameters from earlier events never carry over.
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent(eventname,bundle);
    }


    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    public static void set_IsGDPAADS(Context context, boolean Is_GDPAADS_Key){
        // Writes to file IsGDPAADS under key IsGDPAADS, the same pair get_ISGDPAADS reads, and
        // replaces any earlier value.
        SharedPreferences sp =context.getSharedPreferences("IsGDPAADS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("IsGDPAADS", Is_GDPAADS_Key);
        editor.apply();
    }

    /**
     * Returns false when nothing was stored and also when the read throws, for example a
     * NullPointerException from a null context, which the catch turns into false.
     */
    public static Boolean get_ISGDPAADS(Context context){

        try {
            Boolean Is_GDPAADS_Key = false;
            SharedPreferences sp = context.getSharedPreferences("IsGDPAADS", Context.MODE_PRIVATE);
            Is_GDPAADS_Key = sp.getBoolean("IsGDPAADS",false);
            return Is_GDPAADS_Key;
        }
        catch (Exception e){
            return false;
        }
    }


    /**
     * The flag is kept as text, so "false" comes back both when nothing was stored and when the
     * read fails; callers have to compare strings.
     */
    public static String get_Is_language_Native(Context context){
        try {
            String Is_language_Native = "false";
            SharedPreferences sp = context.getSharedPreferences("Is_language_Native", Context.MODE_PRIVATE);
            Is_language_Native = sp.getString("Is_language_Native","false");
            return Is_language_Native;
        }
        catch (Exception e){
            return "false";
        }
    }


    /**
     * Passing null to putString removes the key, so after set_Is_language_Native(ctx, null) the
     * getter returns its default "false".
     */
    public static void set_Is_language_Native(Context context, String Is_language_Native){
        SharedPreferences sp =context.getSharedPreferences("Is_language_Native", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Is_language_Native", Is_language_Native);
        editor.apply();
    }


    /**
     * Text flag in file and key Is_Native_Guide; its getter returns an empty string when absent.
     */
    public static void set_Is_Native_Guide(Context context, String Is_Native_Guide){
        SharedPreferences sp =context.getSharedPreferences("Is_Native_Guide", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Is_Native_Guide", Is_Native_Guide);
        editor.apply();
    }

    public static String get_Is_Native_Guide(Context context){
        try {
            String Is_Native_Guide = "";
            SharedPreferences sp = context.getSharedPreferences("Is_Native_Guide", Context.MODE_PRIVATE);
            Is_Native_Guide = sp.getString("Is_Native_Guide","");
            return Is_Native_Guide;
        }
        catch (Exception e){
            return "";
        }
    }

    /**
     * Stores an int counter in file and key Applovin_Ads_Click; because apply updates memory
     * first, a set(get() + 1) done right after an earlier one reads the new count, e.g. 2 then 3.
     */
    public static void set_Applovin_Ads_Click(Context context, int Applovin_Ads_Click_Key){
        SharedPreferences sp =context.getSharedPreferences("Applovin_Ads_Click", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("Applovin_Ads_Click", Applovin_Ads_Click_Key);
        editor.apply();
    }

    /**
     * Returns 0 when no count was stored or the read throws, so a fresh install starts counting
     * from 0.
     */
    public static int get_Applovin_Ads_Click(Context context){

        try {
            int Applovin_Ads_Click_Key = 0;
            SharedPreferences sp = context.getSharedPreferences("Applovin_Ads_Click", Context.MODE_PRIVATE);
            Applovin_Ads_Click_Key = sp.getInt("Applovin_Ads_Click",0);
            return Applovin_Ads_Click_Key;
        }
        catch (Exception e){
            return 0;
        }
    }

    public static void set_RadioName(Context context, String name){
        SharedPreferences sp =context.getSharedPreferences(RADIONAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(RADIOSTRING, name);
        editor.apply();
    }

    /**
     * Returns ALEX when no name was stored, but an empty string if the read itself throws.
     */
    public static String get_RadioName(Context context){

        try {
            SharedPreferences sp = context.getSharedPreferences(RADIONAME, Context.MODE_PRIVATE);
            String radioName = sp.getString(RADIOSTRING, "ALEX");
            return radioName;
        }
        catch (Exception e){
            return "";
        }
    }




    /**
     * Returns true only when an active network exists and reports itself connected; a missing
     * system service or any other exception gives false.
     */
    public static boolean isOnline(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo is called twice, once for the null check and once for
            // isConnected.
            return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected());
        } catch (Exception e) {
            return false;
        }
    }






    public static void setGuideFirst(Context context, Boolean value){
        SharedPreferences sp =context.getSharedPreferences("guidefirst", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("guidefirst", value);
        editor.apply();
    }

    /**
     * Defaults to true, so the first read on a fresh install reports the guide as first until
     * setGuideFirst(false) is called.
     */
    public static Boolean getGuideFirst(Context context){
        try {
            SharedPreferences sp = context.getSharedPreferences("guidefirst", Context.MODE_PRIVATE);
            Boolean value = sp.getBoolean("guidefirst",true);
            return value;
        }
        catch (Exception e){
            return true;
        }
    }

    /**
     * Store and key are both spelled internett; the getter must use the same spelling.
     */
    public static void setInternet(Context context, Boolean value){
        SharedPreferences sp =context.getSharedPreferences("internett", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("internett", value);
        editor.apply();
    }

    /**
     * Defaults to false when nothing was stored or the read fails.
     */
    public static Boolean getInternet(Context context){
        try {
            SharedPreferences sp = context.getSharedPreferences("internett", Context.MODE_PRIVATE);
            Boolean value = sp.getBoolean("internett",false);
            return value;
        }
        catch (Exception e){
            return false;
        }
    }

    /**
     * Stores the given code under the key Language in the Language store; a later call replaces
     * it.
     */
    public static void set_languages(Context context, String languageCode){
        SharedPreferences sp =context.getSharedPreferences(Language, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Language", languageCode);
        editor.apply();
    }

    /**
     * Returns an empty string when no code was stored, but en if reading throws, so callers see
     * two different fallbacks.
     */
    public static String get_languages(Context context){
        try {
            SharedPreferences sp = context.getSharedPreferences(Language, Context.MODE_PRIVATE);
            String value = sp.getString("Language","");
            return value;
        }
        catch (Exception e){
            return "en";
        }
    }

    /**
     * Reads the boolean under color in the SETLANGUAGE store; false until setlanguagedone(true)
     * runs.
     */
    public static Boolean getlanguagegdone(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(SETLANGUAGE, Context.MODE_PRIVATE);
            Boolean value=sp.getBoolean("color", false);
            return value;
        }
        catch (Exception e){
            return false;
        }
    }


    public static void setlanguagedone(Context context, Boolean value){
        SharedPreferences sp=context.getSharedPreferences(SETLANGUAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putBoolean("color", value);
        editor.apply();
    }

    /**
     * Writes the rate-done flag under IS_GUIDE in the store named rate; FIRSTRATE uses the same
     * key in its own file, so the two never collide.
     */
    public static void setrateDone(Context context, Boolean value){
        SharedPreferences sp=context.getSharedPreferences(rate, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putBoolean("IS_GUIDE", value);
        editor.apply();
    }





    /**
     * False when not yet stored or when the read throws.
     */
    public static Boolean getis_rateDone(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(rate, Context.MODE_PRIVATE);
            Boolean value=sp.getBoolean("IS_GUIDE", false);
            return value;
        }
        catch (Exception e){
            return false;
        }
    }


    /**
     * Reads color from the guildeDONE store; false until setis_guildeDONE(true).
     */
    public static Boolean getis_guildeDone(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(guildeDONE, Context.MODE_PRIVATE);
            Boolean value=sp.getBoolean("color", false);
            return value;
        }
        catch (Exception e){
            return false;
        }
    }




    public static void setis_guildeDONE(Context context, Boolean value){
        SharedPreferences sp=context.getSharedPreferences(guildeDONE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putBoolean("color", value);
        editor.apply();
    }


    /**
     * Unlike the boolean flags, this done marker is text with the default "false"; it shares the
     * key color with other stores but lives in its own file.
     */
    public static String getis_languageDone(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(language, Context.MODE_PRIVATE);
            String value=sp.getString("color", "false");
            return value;
        }
        catch (Exception e){
            return "false";
        }
    }



    /**
     * Any string is accepted; readers compare text, so the stored form must match what they test.
     */
    public static void setis_languageDONE(Context context, String value){
        SharedPreferences sp=context.getSharedPreferences(language, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("color", value);
        editor.apply();
    }



    /**
     * Boolean under color in the GUIDE store; false by default and on error.
     */
    public static Boolean getguide(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(GUIDE, Context.MODE_PRIVATE);
            Boolean value=sp.getBoolean("color", false);
            return value;
        }
        catch (Exception e){
            return false;
        }
    }


    public static void setguide(Context context, Boolean value){
        SharedPreferences sp=context.getSharedPreferences(GUIDE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putBoolean("color", value);
        editor.apply();
    }






    /**
     * Writes under the key aa_is_language in the file of the same name; getislanguageenative reads
     * it back, with an empty string meaning unset.
     */
    public static void  setlanguagenative(Context context, String value){
        SharedPreferences sp=context.getSharedPreferences(aa_is_language, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("aa_is_language", value);
        editor.apply();
    }

    public static String getislanguageenative(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(aa_is_language, Context.MODE_PRIVATE);
            String value =sp.getString("aa_is_language","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }

    /**
     * File and key are both ads1_languageinlinebanner; the getter returns an empty string when
     * unset.
     */
    public static void  setAds1_languageinlinebanner(Context context, String string){
        SharedPreferences sp=context.getSharedPreferences(ads1_languageinlinebanner, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("ads1_languageinlinebanner", string);
        editor.apply();
    }

    public static String getAds1_languageinlinebanner(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(ads1_languageinlinebanner, Context.MODE_PRIVATE);
            String value =sp.getString("ads1_languageinlinebanner","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }



    /**
     * Boolean under IS_GUIDE in the FIRSTRATE store, false by default.
     */
    public static void setfirsttrate(Context context, Boolean value){
        SharedPreferences sp=context.getSharedPreferences(FIRSTRATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putBoolean("IS_GUIDE", value);
        editor.apply();
    }


    public static Boolean getfirsttrate(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(FIRSTRATE, Context.MODE_PRIVATE);
            Boolean value=sp.getBoolean("IS_GUIDE", false);
            return value;
        }
        catch (Exception e){
            return false;
        }
    }



    /**
     * Text flag under color in the aa_is_rating store; getIs_Rating returns "false" both when
     * absent and on error.
     */
    public static void  setIs_Rating(Context context, String value){
        SharedPreferences sp=context.getSharedPreferences(aa_is_rating, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("color", value);
        editor.apply();
    }

    public static String getIs_Rating(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(aa_is_rating, Context.MODE_PRIVATE);
            String value =sp.getString("color","false");
            return value;
        }
        catch (Exception e){
            return "false";
        }
    }

    /**
     * Int kept under exit in the exit store; get_exit returns 0 when unset or on error.
     */
    public static void set_exit(Context context, int value){
        SharedPreferences sp =context.getSharedPreferences(exit, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("exit", value);
        editor.apply();
    }

    public static int get_exit(Context context){
        try {
            SharedPreferences sp = context.getSharedPreferences(exit, Context.MODE_PRIVATE);
            int value = sp.getInt("exit", 0);
            return value;
        }
        catch (Exception e){
            return 0;
        }
    }


    /**
     * Boolean under IS_RATE in the RATE1 store, separate from the rate and FIRSTRATE stores.
     */
    public static void setrate(Context context, Boolean value){
        SharedPreferences sp=context.getSharedPreferences(RATE1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putBoolean("IS_RATE", value);
        editor.apply();
    }


    public static Boolean getrate(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(RATE1, Context.MODE_PRIVATE);
            Boolean value=sp.getBoolean("IS_RATE", false);
            return value;
        }
        catch (Exception e){
            return false;
        }
    }




    /**
     * The text stored here decides whether loadInterHome requests an ad; only on, in any case,
     * enables it.
     */
    public static void  set_ads_status(Context context, String value){
        SharedPreferences sp=context.getSharedPreferences(ads_status, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("ads_status", value);
        editor.apply();
    }

    /**
     * Returns an empty string when unset, which loadInterHome treats as off.
     */
    public static String get_ads_status(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(ads_status, Context.MODE_PRIVATE);
            String value =sp.getString("ads_status","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }





    public static void  set_Is_language(Context context, String Is_language){
        SharedPreferences sp=context.getSharedPreferences("Is_language", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("Is_language", Is_language);
        editor.apply();
    }

    /**
     * Defaults to "true" when unset or on error, so the language step counts as enabled until
     * "false" or some other text is stored.
     */
    public static String getIs_language(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences("Is_language", Context.MODE_PRIVATE);
            String Is_language =sp.getString("Is_language","true");
            return Is_language;
        }
        catch (Exception e){
            return "true";
        }
    }



    /**
     * The file name ends in 1 while the key does not; setter and getter must keep both spellings.
     */
    public static void  set_Is_guide_native(Context context, String Is_guide_native){
        SharedPreferences sp=context.getSharedPreferences("Is_guide_native1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("Is_guide_native", Is_guide_native);
        editor.apply();
    }

    public static String getIs_guide_native(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences("Is_guide_native1", Context.MODE_PRIVATE);
            String Is_guide_native =sp.getString("Is_guide_native","");
            return Is_guide_native;
        }
        catch (Exception e){
            return "";
        }
    }


    public static void  set_Ads1_guide_native(Context context, String Is_guide_native){
        SharedPreferences sp=context.getSharedPreferences("Ads1_guide_native1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("Ads1_guide_native", Is_guide_native);
        editor.apply();
    }

    /**
     * LoadGuide_NativeAdsID1 uses the returned text as its ad unit id, so it gets an empty string
     * when nothing was stored.
     */
    public static String getAds1_guide_native(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences("Ads1_guide_native1", Context.MODE_PRIVATE);
            String Is_guide_native =sp.getString("Ads1_guide_native","");
            return Is_guide_native;
        }
        catch (Exception e){
            return "";
        }
    }





    /**
     * Stores the exit-ads flag under the key IS_GUIDE inside the ads2_aa_is_exitadsnative file.
     */
    public static void  set_aa_is_exitads(Context context, String is_exitads){
        SharedPreferences sp=context.getSharedPreferences(aa_is_exitads, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("IS_GUIDE", is_exitads);
        editor.apply();
    }

    /**
     * Returns an empty string when no flag was stored or the read fails.
     */
    public static String get_aa_is_exitads(Context context){
        try {

            SharedPreferences sp=context.getSharedPreferences(aa_is_exitads, Context.MODE_PRIVATE);
            String is_exitads =sp.getString("IS_GUIDE","");

            return is_exitads;
        }
        catch (Exception e){
            return "";
        }
    }




    /**
     * Int under ads_second in the ads_second store, 0 when unset.
     */
    public static void  set_ads_second(Context context, int ads_second_1){
        SharedPreferences sp=context.getSharedPreferences(ads_second, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putInt("ads_second", ads_second_1);
        editor.apply();
    }

    public static int get_ads_second(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(ads_second, Context.MODE_PRIVATE);
            int value =sp.getInt("ads_second",0);
            return value;
        }
        catch (Exception e){
            return 0;
        }
    }






    /**
     * Stores the home click count as an int under the key color; get_Ads_HomeClick returns 0 when
     * unset.
     */
    public static void set_Ads_HomeClick(Context context, int Ads_HomeClick_int){
        SharedPreferences sp=context.getSharedPreferences(Ads_HomeClick, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putInt("color", Ads_HomeClick_int);
        editor.apply();
    }

    public static int get_Ads_HomeClick(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(Ads_HomeClick, Context.MODE_PRIVATE);
            int value =sp.getInt("color",0);
            return value;
        }
        catch (Exception e){
            return 0;
        }
    }




    /**
     * Overall click count in file and key AllClick; the getter returns 0 when unset.
     */
    public static void set_ALL_click(Context context, int value){
        SharedPreferences sp=context.getSharedPreferences("AllClick", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putInt("AllClick", value);
        editor.apply();
    }

    public static int get_AllClick(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences("AllClick", Context.MODE_PRIVATE);
            int value =sp.getInt("AllClick",0);
            return value;
        }
        catch (Exception e){
            return 0;
        }
    }






    /**
     * Int kept under adsclick in the aa_ads_click store; the getter returns 0 when unset.
     */
    public static void set_aa_ads_click(Context context, int value){
        SharedPreferences sp=context.getSharedPreferences(aa_ads_click, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putInt("adsclick", value);
        editor.apply();
    }

    public static int get_aa_ads_click(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(aa_ads_click, Context.MODE_PRIVATE);
            int value =sp.getInt("adsclick",0);
            return value;
        }
        catch (Exception e){
            return 0;
        }
    }





    /**
     * First home click count, int under ads_fristclick in the home_count store.
     */
    public static void set_Home_frist_Click(Context context, int value){
        SharedPreferences sp=context.getSharedPreferences(aa_ads_home_click, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putInt("ads_fristclick", value);
        editor.apply();
    }

    public static int get_Home_frist_click(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(aa_ads_home_click, Context.MODE_PRIVATE);
            int value =sp.getInt("ads_fristclick",0);
            return value;
        }
        catch (Exception e){
            return 0;
        }
    }




    /**
     * Second click count, int under ads_secondclick in the store of the same name.
     */
    public static void set_Second_Click(Context context, int value){
        SharedPreferences sp=context.getSharedPreferences(aa_ads_second_clcik, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putInt("ads_secondclick", value);
        editor.apply();
    }

    public static int get_second_click(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(aa_ads_second_clcik, Context.MODE_PRIVATE);
            int value =sp.getInt("ads_secondclick",0);
            return value;
        }
        catch (Exception e){
            return 0;
        }
    }





    /**
     * Text in file and key Ads_Guide_inter; an empty string comes back when unset.
     */
    public static void set_Ads_Guide_inter(Context context, String value){
        SharedPreferences sp=context.getSharedPreferences("Ads_Guide_inter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("Ads_Guide_inter", value);
        editor.apply();
    }

    public static String get_Ads_Guide_inter(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences("Ads_Guide_inter", Context.MODE_PRIVATE);
            String value =sp.getString("Ads_Guide_inter","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }







    /**
     * Text under dualads in the aa_is_dualads store; empty when unset.
     */
    public static void  set_aa_is_dualads(Context context,  String value){
        SharedPreferences sp=context.getSharedPreferences(aa_is_dualads, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("dualads", value);
        editor.apply();
    }

    public static String get_aa_is_dualads(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(aa_is_dualads, Context.MODE_PRIVATE);
            String value =sp.getString("dualads","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }





    /**
     * Colour text for native ad styling. The populate methods pass any non-empty value to
     * Color.parseColor, e.g. "#FF0000" becomes 0xFFFF0000, and an empty string makes them use the
     * built-in colours.
     */
    public static void  set_aa_ads_nativecolor(Context context,  String value){
        SharedPreferences sp=context.getSharedPreferences(aa_ads_nativecolor, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("nativecolor", value);
        editor.apply();
    }

    /**
     * Returns an empty string when unset or on error, which the populate methods read as no custom
     * colour.
     */
    public static String get_aa_ads_nativecolor(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(aa_ads_nativecolor, Context.MODE_PRIVATE);
            String value =sp.getString("nativecolor","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }


    /**
     * Preference file name for the splash interstitial flag, whose key is splashinter.
     */
    public static String aa_is_splash_inter ="aa_is_splash_inter";



    public static void  set_aa_is_splash_inter(Context context,  String value){
        SharedPreferences sp=context.getSharedPreferences(aa_is_splash_inter, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("splashinter", value);
        editor.apply();
    }

    /**
     * Returns an empty string when unset or on error.
     */
    public static String get_aa_is_splash_inter(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(aa_is_splash_inter, Context.MODE_PRIVATE);
            String value =sp.getString("splashinter","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }





    /**
     * The populate methods compare this text with "true" ignoring case; any other value, including
     * an empty string, selects the adbgfalse styling.
     */
    public static void  set_aa_is_twist(Context context,  String value){
        SharedPreferences sp=context.getSharedPreferences(aa_is_twist, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("twist", value);
        editor.apply();
    }

    public static String get_aa_is_twist(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(aa_is_twist, Context.MODE_PRIVATE);
            String value =sp.getString("twist","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }



    /**
     * Stores the given text under privacy in the aa_privacy_policy store; get_aa_privacy_policy
     * returns an empty string when unset.
     */
    public static void  set_aa_privacy_policy(Context context,  String url){
        SharedPreferences sp=context.getSharedPreferences(aa_privacy_policy, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("privacy", url);
        editor.apply();
    }

    public static String get_aa_privacy_policy(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(aa_privacy_policy, Context.MODE_PRIVATE);
            String value =sp.getString("privacy","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }







    /**
     * Key is ads1_banners, with an extra s compared to the file name; the getter uses the same
     * spelling.
     */
    public static void set_ads1_banner(Context context, String value){
        SharedPreferences sp=context.getSharedPreferences(ads1_banner, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("ads1_banners", value);
        editor.apply();
    }

    public static String get_ads1_banner(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(ads1_banner, Context.MODE_PRIVATE);
            String value =sp.getString("ads1_banners","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }




    /**
     * Text in file and key isrecoveryScanning, empty when unset.
     */
    public static void set_isrecoveryScanning(Context context, String value){
        SharedPreferences sp=context.getSharedPreferences(ads1_isrecoveryScanning, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("isrecoveryScanning", value);
        editor.apply();
    }

    public static String get_isrecoveryScanning(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(ads1_isrecoveryScanning, Context.MODE_PRIVATE);
            String value =sp.getString("isrecoveryScanning","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }






    /**
     * Text in file and key Ads_home_banner, empty when unset.
     */
    public static void set_Ads_home_banner(Context context, String value){
        SharedPreferences sp=context.getSharedPreferences("Ads_home_banner", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("Ads_home_banner", value);
        editor.apply();
    }

    public static String get_Ads_home_banner(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences("Ads_home_banner", Context.MODE_PRIVATE);
            String value =sp.getString("Ads_home_banner","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }






    /**
     * File Ads_exit holds the text under the key Ads_isexit.
     */
    public static void set_Is_Native_Exit(Context context, String Is_Native_Exit){
        SharedPreferences sp=context.getSharedPreferences("Ads_exit", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("Ads_isexit", Is_Native_Exit);
        editor.apply();
    }

    public static String get_Is_Native_Exit(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences("Ads_exit", Context.MODE_PRIVATE);
            String Is_Native_Exit =sp.getString("Ads_isexit","");
            return Is_Native_Exit;
        }
        catch (Exception e){
            return "";
        }
    }


    public static void  set_Is_Guide_Screen(Context context, String Is_Guide_Screen){
        SharedPreferences sp=context.getSharedPreferences("Is_Guide_Screen", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("Is_Guide_Screen", Is_Guide_Screen);
        editor.apply();
    }

    /**
     * Defaults to "true", so the guide screen counts as enabled until another value is stored.
     */
    public static String get_Is_Guide_Screen(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences("Is_Guide_Screen", Context.MODE_PRIVATE);
            String Is_Guide_Screen =sp.getString("Is_Guide_Screen","true");
            return Is_Guide_Screen;
        }
        catch (Exception e){
            return "true";
        }
    }






    /**
     * The file is is_HomeNative but the key is is_HomeNative1; the getter uses the same pair.
     */
    public static void  set_is_HomeNative(Context context, String is_HomeNative){
        SharedPreferences sp=context.getSharedPreferences("is_HomeNative", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("is_HomeNative1", is_HomeNative);
        editor.apply();
    }

    public static String get_is_HomeNative(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences("is_HomeNative", Context.MODE_PRIVATE);
            String is_HomeNative =sp.getString("is_HomeNative1","");
            return is_HomeNative;
        }
        catch (Exception e){
            return "";
        }
    }






    public static void set_ads1Home_native(Context context, String value){
        SharedPreferences sp=context.getSharedPreferences(ads1Home_native, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("ads1_homenative", value);
        editor.apply();
    }

    /**
     * LoadStatusSaver_NativeAdsID1 passes the returned text to AdLoader.Builder as its ad unit id,
     * so it gets an empty string if nothing was stored.
     */
    public static String get_ads1Home_native(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(ads1Home_native, Context.MODE_PRIVATE);
            String value =sp.getString("ads1_homenative","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }


    /**
     * Text in file and key ads2_banner, empty when unset.
     */
    public static void set_ads2_banner(Context context, String value){
        SharedPreferences sp=context.getSharedPreferences(ads2_banner, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("ads2_banner", value);
        editor.apply();
    }

    public static String get_ads2_banner(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(ads2_banner, Context.MODE_PRIVATE);
            String value =sp.getString("ads2_banner","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }






    /**
     * File name and key are both Ads1_Inter_home; the getter returns an empty string when unset.
     */
    public static void set_ads1_inter_home(Context context, String value){
        SharedPreferences sp=context.getSharedPreferences(ads1_inter_home, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("Ads1_Inter_home", value);
        editor.apply();
    }

    public static String get_ads1_inter_home(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(ads1_inter_home, Context.MODE_PRIVATE);
            String value =sp.getString("Ads1_Inter_home","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }



    /**
     * The file name is lowercase ads1_inter_junkfile while the key is Ads1_Inter_junkfile;
     * get_ads1_inter_junkfile reads the same pair.
     */
    public static void set_ads1_inter_junkfile(Context context, String value){
        SharedPreferences sp=context.getSharedPreferences(ads1_inter_junkfile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("Ads1_Inter_junkfile", value);
        editor.apply();
    }




    /**
     * Text under IS_Text in the ITSMORE_TEXT store; getistext returns an empty string when unset.
     */
    public static void setistext(Context context, String value) {
        SharedPreferences sp=context.getSharedPreferences(ITSMORE_TEXT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("IS_Text", value);
        editor.apply();
    }
    public static String getistext(Context context){
        try{
            SharedPreferences sp=context.getSharedPreferences(ITSMORE_TEXT, Context.MODE_PRIVATE);
            String value =sp.getString("IS_Text","");
            return value;
        }
        catch (Exception e){
            return "";
        }

    }
    /**
     * Text under IS_Pending in the ITSPENDING store; getisPending returns an empty string when
     * unset.
     */
    public static void setisPending(Context context, String value) {
        SharedPreferences sp=context.getSharedPreferences(ITSPENDING, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("IS_Pending", value);
        editor.apply();
    }
    public static String getisPending(Context context){
        try{
            SharedPreferences sp=context.getSharedPreferences(ITSPENDING, Context.MODE_PRIVATE);
            String value =sp.getString("IS_Pending","");
            return value;
        }
        catch (Exception e){
            return "";
        }

    }
    public static String get_ads1_inter_junkfile(Context context){
        try {
            SharedPreferences sp=context.getSharedPreferences(ads1_inter_junkfile, Context.MODE_PRIVATE);
            String value =sp.getString("Ads1_Inter_junkfile","");
            return value;
        }
        catch (Exception e){
            return "";
        }
    }



    /**
     * Starts aClass with FLAG_ACTIVITY_CLEAR_TOP, so if that activity is already in the task the
     * activities above it are finished and it comes to the top.
     */
    public static void CallIntent(Context context, Class<?> aClass) {
        Intent intent=new Intent(context, aClass);
        // setFlags replaces all flags, so this intent carries only CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }






    /**
     * Draws the big native ad whose unit id comes from get_ads1Home_native. banner_id is only
     * passed on to the reload after a click.
     */
    public static void LoadStatusSaver_NativeAdsID1(Activity activity, ViewGroup relative_BigNative, RelativeLayout adcontain, LinearLayout banner_id, FrameLayout fl_shimemr) {

        if (Ads_Const.GoogleNativeStatusSaverBig==null)
        {
            // The request is asynchronous: nothing is drawn until onNativeAdLoaded, and until then
            // the shimmer stays visible.
            AdLoader.Builder builder = new AdLoader.Builder(activity, Ads_Const.get_ads1Home_native(activity));
            builder.forNativeAd( new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd loadedAd) {
                    // Hides the shimmer first, then caches the ad before populating, because the
                    // populate method reads the static field, not its argument.
                    fl_shimemr.setVisibility(View.GONE);
                    @SuppressLint("InflateParams")
                    NativeAdView adView = (NativeAdView)   activity.getLayoutInflater().inflate(R.layout.google_native, null);

                    ad_call_to_action = adView.findViewById(R.id.ad_call_to_action);
                    Ads_Const.GoogleNativeStatusSaverBig=loadedAd;
                    populateUnifiedNativeAdViewStatusSaver(GoogleNativeStatusSaverBig,adView,activity);
                    // Clearing the container first keeps only one ad view in it after repeated
                    // loads.
                    relative_BigNative.removeAllViews();
                    relative_BigNative.addView(adView);
                }
            });
            // Video ads start with sound on.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // Clearing the cache lets the next call send a new request, and hiding all
                    // three views leaves no blank space or shimmer.
                    Ads_Const.GoogleNativeStatusSaverBig=null;
                    adcontain.setVisibility(View.GONE);
                    relative_BigNative.setVisibility(View.GONE);
                    fl_shimemr.setVisibility(View.GONE);
                }
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // After a click the shown ad is dropped and a new one is requested; when it
                    // arrives it replaces the old view in the same container.
                    Ads_Const.GoogleNativeStatusSaverBig=null;
                    Ads_Const.LoadStatusSaver_NativeAdsID1(activity, relative_BigNative,adcontain,banner_id,fl_shimemr);
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        else {
            // Cached path: a new view is inflated on each call so the stored ad can be shown in
            // whichever container is passed now.
            fl_shimemr.setVisibility(View.GONE);
            NativeAdView adView = (NativeAdView)   activity.getLayoutInflater().inflate(R.layout.google_native, null);
            populateUnifiedNativeAdViewStatusSaver(GoogleNativeStatusSaverBig,adView,activity);
            relative_BigNative.removeAllViews();
            relative_BigNative.addView(adView);
        }

    }

    /**
     * Registers the asset views, sets media, applies styling from the twist and colour settings,
     * then fills the texts and icon and binds the ad. Media and texts come from
     * GoogleNativeStatusSaverBig; only the video controller comes from nativeAd.
     */
    public static void populateUnifiedNativeAdViewStatusSaver(NativeAd nativeAd, NativeAdView adView, Activity activity) {
        // The asset views must be registered before setNativeAd, which is called last in the try
        // block.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        ((MediaView)adView.findViewById(R.id.ad_media)).setImageScaleType(ImageView.ScaleType.FIT_XY);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        adView.getMediaView().setMediaContent(GoogleNativeStatusSaverBig.getMediaContent());
        TextView txtAds = adView.findViewById(R.id.txtAds);

        // A stored twist of "true" in any case picks the adbgtrue background, and any other value
        // picks adbgfalse.
        if (Ads_Const.get_aa_is_twist(activity).equalsIgnoreCase("true")) {
            adView.setBackground(ContextCompat.getDrawable(activity, R.drawable.adbgtrue));

            // With a custom colour, this variant only tints the existing backgrounds of the Ad
            // label and the button. A colour text that parseColor cannot read throws
            // IllegalArgumentException, which is not caught here because this styling runs before
            // the try block.
            if (!Ads_Const.get_aa_ads_nativecolor(activity).equalsIgnoreCase("")) {
                txtAds.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
            } else {
                // Without a custom colour, the label gets the ads_icon drawable and the button
                // gets a true or false box drawable tinted with btntrue or btnfalse.
                txtAds.setBackground(ContextCompat.getDrawable(activity, R.drawable.ads_icon));
                adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(activity, R.drawable.adbox_btn_true));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.btntrue)));
            }
        } else {
            adView.setBackground(ContextCompat.getDrawable(activity, R.drawable.adbgfalse));

            if (!Ads_Const.get_aa_ads_nativecolor(activity).equalsIgnoreCase("")) {
                txtAds.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
            } else {
                txtAds.setBackground(ContextCompat.getDrawable(activity, R.drawable.ads_icon));
                adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(activity, R.drawable.adbox_btn_false));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.btnfalse)));
            }
        }

        // Any exception while filling the assets, such as a ClassCastException if the
        // call-to-action view is not a Button, skips the remaining steps, including setNativeAd.
        try {
            ((TextView) adView.getHeadlineView()).setText(GoogleNativeStatusSaverBig.getHeadline());
            // A missing body leaves its view INVISIBLE so it keeps its space, while a missing icon
            // at the check below becomes GONE and frees its space.
            if (GoogleNativeStatusSaverBig.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(GoogleNativeStatusSaverBig.getBody());
            }
            if (GoogleNativeStatusSaverBig.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(GoogleNativeStatusSaverBig.getCallToAction());
            }
            if (GoogleNativeStatusSaverBig.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(GoogleNativeStatusSaverBig.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // Binding comes after all assets are set so the SDK uses the registered views.
            adView.setNativeAd(Ads_Const.GoogleNativeStatusSaverBig);
            // The video callback only forwards onVideoEnd to the default implementation.
            VideoController videoController = nativeAd.getMediaContent().getVideoController();
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Requests an interstitial only when the device is online, the stored ads status is on and
     * none is cached; otherwise it returns without a request.
     */
    public static void loadInterHome(Context context) {
        if (Ads_Const.isOnline(context) && get_ads_status(context).equalsIgnoreCase("on")) {

            if (Ads_Const.mOtherInterstitialAd == null) {

                // The callback runs later; until then mOtherInterstitialAd stays null, so another
                // call in between sends a second request.
                InterstitialAd.load(context, "YOUR_HOME_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        Ads_Const.mOtherInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Resetting to null lets a later loadInterHome call try again.
                        Ads_Const.mOtherInterstitialAd = null;
                    }
                });
            }
        }
    }






    /**
     * Same flow as the other native loaders but with a fixed ad unit string, an analytics event
     * and MyAppOpen.outercount set to 1; the try covers only the synchronous setup, not the later
     * callbacks.
     */
    public static void LoadLanguage_NativeAdsID1(Activity activity, ViewGroup relative_BigNative, RelativeLayout adcontain, LinearLayout banner_id, FrameLayout fl_shimemr) {

        try {
            if (Ads_Const.GoogleNativeLanguage==null)
            {
                AdLoader.Builder builder = new AdLoader.Builder(activity, "YOUR_LANGUAGE_NATIVE_AD_UNIT_ID");
                builder.forNativeAd( new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd loadedAd) {

                        // Logs Show_Language_Native, with parameter Show_Language_Native =
                        // LangugaeActivity, each time an ad arrives.
                        Ads_Const.AllEvents(activity,"Show_Language_Native","LangugaeActivity","Show_Language_Native");

                        // Set on both the loaded and the cached paths before the ad view is added.
                        MyAppOpen.outercount=1;
                        fl_shimemr.setVisibility(View.GONE);
                        @SuppressLint("InflateParams")
                        NativeAdView adView = (NativeAdView)   activity.getLayoutInflater().inflate(R.layout.google_native, null);

                        ad_call_to_action = adView.findViewById(R.id.ad_call_to_action);
                        Ads_Const.GoogleNativeLanguage=loadedAd;
                        // populateUnifiedNativeAdView reads GoogleNativeLanguage, so the cache
                        // must be set on the line above first.
                        populateUnifiedNativeAdView(GoogleNativeLanguage,adView,activity);
                        relative_BigNative.removeAllViews();
                        relative_BigNative.addView(adView);
                    }
                });
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                builder.withNativeAdOptions(adOptions);
                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        // On failure the cache is cleared and every ad-related view is hidden.
                        Ads_Const.GoogleNativeLanguage=null;
                        adcontain.setVisibility(View.GONE);
                        relative_BigNative.setVisibility(View.GONE);
                        fl_shimemr.setVisibility(View.GONE);
                    }
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        // Clicking clears the cache and reloads into the same views.
                        Ads_Const.GoogleNativeLanguage=null;
                        Ads_Const.LoadLanguage_NativeAdsID1(activity, relative_BigNative,adcontain,banner_id,fl_shimemr);
                    }
                }).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }

            else {
                // Cached path: draws the stored ad without a new request.
                MyAppOpen.outercount=1;
                fl_shimemr.setVisibility(View.GONE);
                NativeAdView adView = (NativeAdView)   activity.getLayoutInflater().inflate(R.layout.google_native, null);
                populateUnifiedNativeAdView(GoogleNativeLanguage,adView,activity);
                relative_BigNative.removeAllViews();
                relative_BigNative.addView(adView);
            }
        }
        catch (Exception e){
            // An exception during setup, such as inflating or populating in the cached path, hides
            // all three views instead of leaving a shimmer.
            adcontain.setVisibility(View.GONE);
            relative_BigNative.setVisibility(View.GONE);
            fl_shimemr.setVisibility(View.GONE);
        }

    }

    /**
     * Same registration and filling as the status saver variant, but reads GoogleNativeLanguage
     * and also recolours the ads_icon drawable for the Ad label.
     */
    public static void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView, Activity activity) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        ((MediaView)adView.findViewById(R.id.ad_media)).setImageScaleType(ImageView.ScaleType.FIT_XY);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        adView.getMediaView().setMediaContent(GoogleNativeLanguage.getMediaContent());
        TextView txtAds =adView.findViewById(R.id.txtAds);
        // The ads_icon drawable is recoloured with SRC_IN, so its shape is kept and its pixels
        // take the chosen colour, then it is set as the label background.
        Drawable ads_icon = ContextCompat.getDrawable(activity, R.drawable.ads_icon);
        // Twist "true", ignoring case, selects adbgtrue with the adbox button and the btntrue and
        // ADtrue colours; anything else selects adbgfalse with adbox1, btnfalse and ADfalse.
        if (Ads_Const.get_aa_is_twist(activity).equalsIgnoreCase("true")){
            adView.setBackground(ContextCompat.getDrawable(activity, R.drawable.adbgtrue));

            if (!Ads_Const.get_aa_ads_nativecolor(activity).equalsIgnoreCase("")){
                // A stored colour such as "#00AA00" recolours the label icon and tints both the
                // label and the button; an unreadable value makes parseColor throw before the try
                // block.
                ads_icon.setColorFilter(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity)),PorterDuff.Mode.SRC_IN);
                txtAds.setBackground(ads_icon);
                txtAds.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
            }
            else {
                adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(activity, R.drawable.adbox));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.btntrue)));
                ads_icon.setColorFilter(activity.getResources().getColor(R.color.ADtrue),PorterDuff.Mode.SRC_IN);
                txtAds.setBackground(ads_icon);
                txtAds.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.ADtrue)));
            }
        }

        else {
            adView.setBackground(ContextCompat.getDrawable(activity, R.drawable.adbgfalse));

            if (!Ads_Const.get_aa_ads_nativecolor(activity).equalsIgnoreCase("")){
                ads_icon.setColorFilter(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity)),PorterDuff.Mode.SRC_IN);
                txtAds.setBackground(ads_icon);
                txtAds.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
            }
            else {
                adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(activity, R.drawable.adbox1));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.btnfalse)));
                ads_icon.setColorFilter(activity.getResources().getColor(R.color.ADfalse),PorterDuff.Mode.SRC_IN);
                txtAds.setBackground(ads_icon);
                txtAds.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.ADfalse)));
            }
        }

        // Failures while filling assets are swallowed, leaving any remaining assets unset and the
        // ad unbound.
        try {
            ((TextView) adView.getHeadlineView()).setText(GoogleNativeLanguage.getHeadline());
            if (GoogleNativeLanguage.getBody()==null){
                adView.getBodyView().setVisibility(View.INVISIBLE);
            }else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(GoogleNativeLanguage.getBody());
            }
            if (GoogleNativeLanguage.getCallToAction()==null){
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            }else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(GoogleNativeLanguage.getCallToAction());
            }
            if (GoogleNativeLanguage.getIcon()==null){
                adView.getIconView().setVisibility(View.GONE);
            }else {
                ((ImageView) adView.getIconView()).setImageDrawable(GoogleNativeLanguage.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // Binding happens only after every asset is filled.
            adView.setNativeAd(Ads_Const.GoogleNativeLanguage);
            VideoController videoController = nativeAd.getMediaContent().getVideoController();
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }
        }
        catch (Exception ignored){

        }

    }




    /**
     * Adds two inline adaptive banners with the same unit id to linearLayout: first a collapsible
     * one at the bottom, then a plain one sized for the current orientation.
     */
    public static void LanguageInlineBanner(Activity activity, ViewGroup linearLayout, FrameLayout fl_shimemr) {
        Bundle extras1 = new Bundle();
        // The collapsible setting goes to the AdMob adapter as a network extra, with bottom as the
        // anchor.
        extras1.putString("collapsible", "bottom");
        AdRequest adRequest1 = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras1)
                .build();

        AdView adView1 = new AdView(activity);
        adView1.setAdUnitId(BuildConfig.Ads_Banner_Inline_Lang);
        // The banner is added before it loads, so it takes its place above the second banner.
        linearLayout.addView(adView1);

        // The width of 320 is in dp; the SDK picks a portrait inline height to match.
        AdSize adSize1 = AdSize.getPortraitInlineAdaptiveBannerAdSize(activity, 320);
        adView1.setAdSize(adSize1);
        adView1.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // On failure this banner is hidden as well as the shimmer; the container stays
                // for the second banner.
                fl_shimemr.setVisibility(View.GONE);
                adView1.setVisibility(View.GONE);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A load or an open hides the shimmer; the second banner's listener changes no
                // views.
                fl_shimemr.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                fl_shimemr.setVisibility(View.GONE);
            }
        });
        adView1.loadAd(adRequest1);





        // This size follows the current orientation instead of portrait.
        AdSize adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity, 320);

        AdView adView = new AdView(activity);
        adView.setAdUnitId(BuildConfig.Ads_Banner_Inline_Lang);
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // This banner is requested before it is attached and before its listener is set.
        adView.loadAd(adRequest);
        linearLayout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {
            }
        });
    }




    public static void LoadGuide_NativeAdsID1(Activity activity, ViewGroup relative_BigNative, RelativeLayout adcontain, LinearLayout banner_id, FrameLayout fl_shimemr) {

        if (Ads_Const.GoogleNativeGuide==null)
        {

            AdLoader.Builder builder = new AdLoader.Builder(activity, Ads_Const.getAds1_guide_native(activity));
            builder.forNativeAd( new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd loadedAd) {

                    AllEvents(activity,"Show_GuideNativeAd","GuideActivity","Show_GuideNativeAd");

                    MyAppOpen.outercount=1;
                    fl_shimemr.setVisibility(View.GONE);
                    @SuppressLint("InflateParams")
                    NativeAdView adView = (NativeAdView)   activity.getLayoutInflater().inflate(R.layout.google_ad_native_medium, null);

                    ad_call_to_action = adView.findViewById(R.id.ad_call_to_action);
                    Ads_Const.GoogleNativeGuide=loadedAd;
                    populateUnifiedNativeAdViewguide(GoogleNativeGuide,adView,activity);
                    relative_BigNative.removeAllViews();
                    relative_BigNative.addView(adView);
                }
            });
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Ads_Const.GoogleNativeGuide=null;
                    adcontain.setVisibility(View.GONE);
                    relative_BigNative.setVisibility(View.GONE);
                    fl_shimemr.setVisibility(View.GONE);
                }
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Ads_Const.GoogleNativeGuide=null;
                    Ads_Const.LoadGuide_NativeAdsID1(activity, relative_BigNative,adcontain,banner_id,fl_shimemr);
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        else {
            MyAppOpen.outercount=1;
            fl_shimemr.setVisibility(View.GONE);
            NativeAdView adView = (NativeAdView)   activity.getLayoutInflater().inflate(R.layout.google_ad_native_medium, null);
            populateUnifiedNativeAdViewguide(GoogleNativeGuide,adView,activity);
            relative_BigNative.removeAllViews();
            relative_BigNative.addView(adView);
        }

    }

    public static void populateUnifiedNativeAdViewguide(NativeAd nativeAd, NativeAdView adView, Activity activity) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        ((MediaView)adView.findViewById(R.id.ad_media)).setImageScaleType(ImageView.ScaleType.FIT_XY);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        adView.getMediaView().setMediaContent(GoogleNativeGuide.getMediaContent());

        TextView txtAds = adView.findViewById(R.id.txtAds);
        Drawable ads_icon = ContextCompat.getDrawable(activity, R.drawable.ads_icon);
        if (Ads_Const.get_aa_is_twist(activity).equalsIgnoreCase("true")) {
            adView.setBackground(ContextCompat.getDrawable(activity, R.drawable.adbgtrue));

            if (!Ads_Const.get_aa_ads_nativecolor(activity).equalsIgnoreCase("")) {
                ads_icon.setColorFilter(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity)), PorterDuff.Mode.SRC_IN);
                txtAds.setBackground(ads_icon);
                txtAds.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
            } else {
                adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(activity, R.drawable.adbox));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.btntrue)));
                ads_icon.setColorFilter(activity.getResources().getColor(R.color.ADtrue), PorterDuff.Mode.SRC_IN);
                txtAds.setBackground(ads_icon);
                txtAds.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.ADtrue)));
            }
        } else {
            adView.setBackground(ContextCompat.getDrawable(activity, R.drawable.adbgfalse));

            if (!Ads_Const.get_aa_ads_nativecolor(activity).equalsIgnoreCase("")) {
                ads_icon.setColorFilter(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity)), PorterDuff.Mode.SRC_IN);
                txtAds.setBackground(ads_icon);
                txtAds.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
            } else {
                adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(activity, R.drawable.adbox1));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.btnfalse)));
                ads_icon.setColorFilter(activity.getResources().getColor(R.color.ADfalse), PorterDuff.Mode.SRC_IN);
                txtAds.setBackground(ads_icon);
                txtAds.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.ADfalse)));
            }
        }

        try {
            ((TextView) adView.getHeadlineView()).setText(GoogleNativeGuide.getHeadline());
            if (GoogleNativeGuide.getBody()==null){
                adView.getBodyView().setVisibility(View.INVISIBLE);
            }else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(GoogleNativeGuide.getBody());
            }
            if (GoogleNativeGuide.getCallToAction()==null){
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            }else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(GoogleNativeGuide.getCallToAction());
            }
            if (GoogleNativeGuide.getIcon()==null){
                adView.getIconView().setVisibility(View.GONE);
            }else {
                ((ImageView) adView.getIconView()).setImageDrawable(GoogleNativeGuide.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(Ads_Const.GoogleNativeGuide);
            VideoController videoController = nativeAd.getMediaContent().getVideoController();
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }
        } catch (Exception ignored) {

        }

    }




    /**
     * Shows a standard BANNER in linearLayout, replacing any views already there, so repeated
     * calls leave one banner.
     */
    public static void ApplicationlistBanner_ID1(Activity activity, ViewGroup linearLayout, FrameLayout fl_shimemr) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_APPLICATION_LIST_BANNER_AD_UNIT_ID");
        // The load is asynchronous, and the listener set below still receives its result.
        adView.loadAd(new AdRequest.Builder().build());
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A loaded banner hides the shimmer and sets MyAppOpen.outercount to 1; closing
                // the ad's overlay sets it back to 0.
                fl_shimemr.setVisibility(View.GONE);
                MyAppOpen.outercount=1;
            }

            @Override
            public void onAdClosed() {
                MyAppOpen.outercount=0;
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // On failure both the shimmer and the whole banner container are hidden.
                fl_shimemr.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            }
        });
    }




    /**
     * Same as ApplicationlistBanner_ID1 but with its own ad unit string.
     */
    public static void JunkFileBanner_ID1(Activity activity, ViewGroup linearLayout, FrameLayout fl_shimemr) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_JUNK_FILE_BANNER_AD_UNIT_ID");
        adView.loadAd(new AdRequest.Builder().build());
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Sets MyAppOpen.outercount to 1 on load and back to 0 on close, as the
                // application list banner does.
                MyAppOpen.outercount=1;
                fl_shimemr.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                MyAppOpen.outercount=0;
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed load hides the shimmer and the container.
                fl_shimemr.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            }
        });
    }






    /**
     * Draws the home native ad in the medium layout from a fixed unit string; unlike the guide and
     * language loaders it leaves MyAppOpen.outercount unchanged.
     */
    public static void Show_Home_Native(Activity activity, ViewGroup relative_BigNative, RelativeLayout adcontain, LinearLayout banner_id, FrameLayout fl_shimemr) {

        if (Ads_Const.GoogleNativeHome==null)
        {
            AdLoader.Builder builder = new AdLoader.Builder(activity, "YOUR_HOME_NATIVE_AD_UNIT_ID");
            builder.forNativeAd( new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd loadedAd) {
                    // Logs Show_HomeNative with parameter Show_HomeNative = Home_activity each
                    // time a new ad arrives; the cached path logs nothing.
                    AllEvents(activity,"Show_HomeNative","Home_activity","Show_HomeNative");
                    fl_shimemr.setVisibility(View.GONE);
                    @SuppressLint("InflateParams")
                    NativeAdView adView = (NativeAdView)   activity.getLayoutInflater().inflate(R.layout.google_ad_native_medium, null);

                    ad_call_to_action = adView.findViewById(R.id.ad_call_to_action);
                    // The cache is set before populating because populateUnifiedNativeAdViewhome
                    // reads GoogleNativeHome.
                    Ads_Const.GoogleNativeHome=loadedAd;
                    populateUnifiedNativeAdViewhome(GoogleNativeHome,adView,activity);
                    relative_BigNative.removeAllViews();
                    relative_BigNative.addView(adView);
                }
            });
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // Failure clears the cache and hides the containers and shimmer.
                    Ads_Const.GoogleNativeHome=null;
                    adcontain.setVisibility(View.GONE);
                    relative_BigNative.setVisibility(View.GONE);
                    fl_shimemr.setVisibility(View.GONE);
                }
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A click replaces the ad with a newly requested one in the same container.
                    Ads_Const.GoogleNativeHome=null;
                    Ads_Const.Show_Home_Native(activity, relative_BigNative,adcontain,banner_id,fl_shimemr);
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        else {
            // Cached path: a new medium view is inflated and filled from the stored ad.
            fl_shimemr.setVisibility(View.GONE);
            NativeAdView adView = (NativeAdView)   activity.getLayoutInflater().inflate(R.layout.google_ad_native_medium, null);
            populateUnifiedNativeAdViewhome(GoogleNativeHome,adView,activity);
            relative_BigNative.removeAllViews();
            relative_BigNative.addView(adView);
        }

    }

    /**
     * Fills a medium native view from GoogleNativeHome, with the same styling rules as the
     * language and guide variants.
     */
    public static void populateUnifiedNativeAdViewhome(NativeAd nativeAd, NativeAdView adView, Activity activity) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        ((MediaView)adView.findViewById(R.id.ad_media)).setImageScaleType(ImageView.ScaleType.FIT_XY);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        adView.getMediaView().setMediaContent(GoogleNativeHome.getMediaContent());

        TextView txtAds = adView.findViewById(R.id.txtAds);
        Drawable ads_icon = ContextCompat.getDrawable(activity, R.drawable.ads_icon);
        // Twist "true", ignoring case, uses adbgtrue, adbox, btntrue and ADtrue; any other value
        // uses adbgfalse, adbox1, btnfalse and ADfalse.
        if (Ads_Const.get_aa_is_twist(activity).equalsIgnoreCase("true")) {
            adView.setBackground(ContextCompat.getDrawable(activity, R.drawable.adbgtrue));

            // A non-empty stored colour overrides the built-in colours for both the label icon and
            // the button tint.
            if (!Ads_Const.get_aa_ads_nativecolor(activity).equalsIgnoreCase("")) {
                ads_icon.setColorFilter(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity)), PorterDuff.Mode.SRC_IN);
                txtAds.setBackground(ads_icon);
                txtAds.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
            } else {
                adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(activity, R.drawable.adbox));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.btntrue)));
                ads_icon.setColorFilter(activity.getResources().getColor(R.color.ADtrue), PorterDuff.Mode.SRC_IN);
                txtAds.setBackground(ads_icon);
                txtAds.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.ADtrue)));
            }
        } else {
            adView.setBackground(ContextCompat.getDrawable(activity, R.drawable.adbgfalse));

            if (!Ads_Const.get_aa_ads_nativecolor(activity).equalsIgnoreCase("")) {
                ads_icon.setColorFilter(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity)), PorterDuff.Mode.SRC_IN);
                txtAds.setBackground(ads_icon);
                txtAds.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Ads_Const.get_aa_ads_nativecolor(activity))));
            } else {
                adView.findViewById(R.id.ad_call_to_action).setBackground(ContextCompat.getDrawable(activity, R.drawable.adbox1));
                adView.findViewById(R.id.ad_call_to_action).setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.btnfalse)));
                ads_icon.setColorFilter(activity.getResources().getColor(R.color.ADfalse), PorterDuff.Mode.SRC_IN);
                txtAds.setBackground(ads_icon);
                txtAds.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.ADfalse)));
            }
        }

        // Exceptions here are ignored, so a failure part way leaves the view only partly filled
        // and not bound.
        try {
            ((TextView) adView.getHeadlineView()).setText(GoogleNativeHome.getHeadline());
            if (GoogleNativeHome.getBody()==null){
                adView.getBodyView().setVisibility(View.INVISIBLE);
            }else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(GoogleNativeHome.getBody());
            }
            if (GoogleNativeHome.getCallToAction()==null){
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            }else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(GoogleNativeHome.getCallToAction());
            }
            if (GoogleNativeHome.getIcon()==null){
                adView.getIconView().setVisibility(View.GONE);
            }else {
                ((ImageView) adView.getIconView()).setImageDrawable(GoogleNativeHome.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // Binding happens last, after the texts and the icon are set.
            adView.setNativeAd(Ads_Const.GoogleNativeHome);
            // The video controller is taken from the nativeAd argument, which is the same object
            // as GoogleNativeHome in both calls from Show_Home_Native.
            VideoController videoController = nativeAd.getMediaContent().getVideoController();
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }
        } catch (Exception ignored) {

        }

    }






}
