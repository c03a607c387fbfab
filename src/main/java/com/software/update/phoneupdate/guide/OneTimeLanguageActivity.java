/*
 * Lets the user pick one of sixteen language codes from a list of rows, then applies and stores
 * that code and moves on to the next screen. Each row has a RelativeLayout container and a round
 * ImageView indicator, and each language has a select method that repaints all sixteen pairs so
 * that only its own row looks chosen. onCreate highlights the row matching the code returned by
 * Ads_Const.get_languages, while the field lang records only rows tapped in this instance, and the
 * done button acts on lang alone. On confirm, setLocale changes the resource locale, Ads_Const
 * persists the code and flags, and stored settings plus the SDK level decide between GuideActivity
 * and Home_Activity. Separately, Bignative fills or collapses the ad area once the views are
 * bound.
 */
package com.software.update.phoneupdate.guide;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.activities.Home_Activity;
import com.software.update.phoneupdate.activities.Splash_Activity;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;

import java.util.List;
import java.util.Locale;

/**
 * Every row view is held in a field because onCreate and sixteen click listeners all call the
 * select methods, and each select method touches all thirty-two row views: sixteen icons and
 * sixteen containers. If any of these ids were missing from activity_one_time_language,
 * findViewById would leave the field null and every select method would throw.
 */
public class OneTimeLanguageActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate with AnimationUtils from the fade_out animation resource and kept for
     * the lifetime of the activity.
     */
    private Animation zoomOutAnimation;

    /**
     * rlArebic and rlethopiya are language row containers, repainted by every select method just
     * like the rl fields on the following lines.
     */
    RelativeLayout rvimgmore, rlArebic , rlethopiya;
    /**
     * ivDone carries the listener that confirms the choice. The other images here, with those on
     * the later ImageView line and iv_Arebic, are the sixteen indicators that switch between
     * icon_round_select and icon_round_unselect.
     */
    ImageView ivDone, iv_bengali, iv_urdu, iv_dutch, iv_slovak, iv_korean, iv_polish;
    /**
     * This line holds thirteen row containers. With rlGerman, rlArebic and rlethopiya that makes
     * sixteen, and each select method gives one of them languageborder_select and the rest
     * languageborder.
     */
    private RelativeLayout rlEnglish, rlHindi, rlPortugal, rlFrance, rlSPanish, rlItalian, rlTurkish, rlKorean, rlPolish, rlBenagali, rlDutch, rlUrdu, rlSlovak;
    private RelativeLayout rlGerman;
    TextView txtEnflish, txtHindi, txtportugal, txtFrance, txtSpanish, txtitalian, txtturkish;
    /**
     * Round indicators for the remaining rows. Each select method sets every one of them along
     * with those on the earlier ImageView line.
     */
    ImageView iv_eng, iv_hindi, iv_portugal, iv_france, iv_spanish, iv_italian, iv_turki, iv_GErman,iv_ethopiya;
    TextView txtGerman, txtArebic,txtethopiya;
    ImageView iv_Arebic;


    /**
     * The language code chosen by a row tap in this activity instance. It starts empty. Within
     * this class it is written only by the sixteen row listeners, always as one of their lowercase
     * literals, and it is read by the done listener, which treats the empty string as no choice.
     * The preselection in onCreate does not write it, so a row that is only highlighted does not
     * satisfy the done button.
     */
    public String lang = "";

    /**
     * Container handed to both ad loaders in Bignative, the native one and the inline banner one.
     */
    private LinearLayout banner_native;
    /**
     * Also handed to both loaders. Bignative sets it to GONE when the device is offline or when
     * ads are not switched on.
     */
    FrameLayout fl_shimemr;
    /**
     * Passed only to the native loader. When no ad is requested, Bignative replaces its layout
     * params with RelativeLayout params, which assumes its parent is a RelativeLayout.
     */
    private RelativeLayout addcontain;
    View includenative;
    /**
     * Passed only to the native loader in Bignative; the banner path and the no-ad paths leave it
     * untouched.
     */
    private FrameLayout native_detail;
    /**
     * Hint animation whose starting visibility comes from the layout. Every row listener sets it
     * to GONE, and nothing in this class makes it visible again.
     */
    private LottieAnimationView hand_anim;

    /**
     * Binds every view, starts the ad request, highlights any stored language, then registers the
     * row and done listeners. setContentView must run first, because each findViewById below
     * searches the inflated hierarchy and would return null before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_time_language);
        // The arrival event is sent before any view lookup, so it does not depend on the layout
        // containing any particular id.
        Ads_Const.AllEvents(OneTimeLanguageActivity.this, "Come_FirstLangAct", "OneTimeLanguage_activity", "Come_FirstLangAct");
        rvimgmore = (RelativeLayout) findViewById(R.id.rvimgmore);
        ivDone = (ImageView) findViewById(R.id.iv_done);

        // All lookups finish before any select method is called further down, because those
        // methods dereference every row field.
        rlEnglish = (RelativeLayout) findViewById(R.id.rlEnglish);
        rlHindi = (RelativeLayout) findViewById(R.id.rlHindi);
        rlPortugal = (RelativeLayout) findViewById(R.id.rlPortugal);
        rlFrance = (RelativeLayout) findViewById(R.id.rlFrance);
        rlSPanish = (RelativeLayout) findViewById(R.id.rlSPanish);
        // The animation needs only the context, so where it sits among the view lookups makes no
        // difference.
        zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        rlItalian = (RelativeLayout) findViewById(R.id.rlItalian);
        rlTurkish = (RelativeLayout) findViewById(R.id.rlTurkish);

        txtEnflish = (TextView) findViewById(R.id.txtEnflish);
        txtHindi = (TextView) findViewById(R.id.txtHindi);
        txtportugal = (TextView) findViewById(R.id.txtportugal);
        txtFrance = (TextView) findViewById(R.id.txtFrance);
        txtSpanish = (TextView) findViewById(R.id.txtSpanish);
        rlKorean = (RelativeLayout) findViewById(R.id.rlKorean);
        rlPolish = (RelativeLayout) findViewById(R.id.rlPolish);
        rlDutch = (RelativeLayout) findViewById(R.id.rlDutch);
        rlBenagali = (RelativeLayout) findViewById(R.id.rlBenagali);
        rlUrdu = (RelativeLayout) findViewById(R.id.rlUrdu);
        rlSlovak = (RelativeLayout) findViewById(R.id.rlSlovak);
        iv_korean = (ImageView) findViewById(R.id.iv_korean);

        iv_polish = (ImageView) findViewById(R.id.iv_polish);
        iv_bengali = (ImageView) findViewById(R.id.iv_bengali);
        iv_urdu = (ImageView) findViewById(R.id.iv_urdu);
        iv_dutch = (ImageView) findViewById(R.id.iv_dutch);
        iv_slovak = (ImageView) findViewById(R.id.iv_slovak);

        txtitalian = (TextView) findViewById(R.id.txtitalian);
        txtturkish = (TextView) findViewById(R.id.txtturkish);

        iv_eng = (ImageView) findViewById(R.id.iv_eng);
        iv_hindi = (ImageView) findViewById(R.id.iv_hindi);
        iv_portugal = (ImageView) findViewById(R.id.iv_portugal);
        iv_france = (ImageView) findViewById(R.id.iv_france);
        iv_spanish = (ImageView) findViewById(R.id.iv_spanish);
        iv_italian = (ImageView) findViewById(R.id.iv_italian);
        iv_turki = (ImageView) findViewById(R.id.iv_turki);
        rlGerman = (RelativeLayout) findViewById(R.id.rlGerman);
        txtGerman = (TextView) findViewById(R.id.txtGerman);
        iv_GErman = (ImageView) findViewById(R.id.iv_GErman);
        rlArebic = (RelativeLayout) findViewById(R.id.rlArebic);
        txtArebic = (TextView) findViewById(R.id.txtArebic);
        iv_Arebic = (ImageView) findViewById(R.id.iv_Arebic);

        rlethopiya = (RelativeLayout) findViewById(R.id.rlethopiya);
        iv_ethopiya = (ImageView) findViewById(R.id.iv_ethopiya);
        txtethopiya = (TextView) findViewById(R.id.txtethopiya);
        // Lookups without a cast rely on the generic findViewById, which takes its type from the
        // field being assigned. A view of the wrong type in the layout would surface as a
        // ClassCastException at this assignment.
        hand_anim = findViewById(R.id.hand_anim);
        addcontain = (RelativeLayout) findViewById(R.id.addcontain);
        native_detail = findViewById(R.id.native_detail);
        banner_native = findViewById(R.id.banner_native);
        fl_shimemr = findViewById(R.id.fl_shimemr);

        includenative = findViewById(R.id.includenative);


        // Called only after addcontain, native_detail, banner_native and fl_shimemr have been
        // found, because Bignative passes those fields on to Ads_Const. Moving this call above
        // those lookups would hand the loaders nulls.
        Bignative();

        // Highlights the row for the code already stored by Ads_Const.set_languages. The
        // comparison ignores case, so a stored "DE" still selects the German row. The stored value
        // is fetched again for each test, up to sixteen times, and if it matches none of the codes
        // no row is highlighted. Only the look changes here: lang stays empty, so the user must
        // still tap a row before the done button proceeds.
        if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("en")) {
            selectEnglish();
        } else if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("hi")) {
            selectHindi();
        } else if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("pt")) {
            selectPortugal();
        } else if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("fr")) {
            selectFrance();
        } else if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("es")) {
            selectSpanies();
        } else if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("it")) {
            selectItalian();
        } else if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("tr")) {
            selectTurkish();
        } else if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("de")) {
            selectGerman();
        } else if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("am")) {
            // "am" selects the ethopiya row, the same code that row's listener writes into lang.
            selectEthopiya();
        } else if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("ar")) {
            selectArabic();
        } else if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("ko")) {
            selectKorean();
        } else if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("pl")) {
            selectPolish();
        } else if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("bn")) {
            selectBengali();
        } else if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("ur")) {
            selectUrdu();
        } else if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("nl")) {
            selectDutch();
        } else if (Ads_Const.get_languages(OneTimeLanguageActivity.this).equalsIgnoreCase("sk")) {
            selectSlovak();
        }


        // Each row listener does the same three things: hide the hint, repaint through the row's
        // select method, and remember the row's code in lang. Tapping the same row again repeats
        // the repaint and writes the same code, so repeated taps change nothing.
        rlEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                selectEnglish();
                lang = "en";
            }
        });

        // Tapping this row after another replaces lang, so only the last row tapped before the
        // done button counts.
        rlHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                selectHindi();
                lang = "hi";
            }
        });
        // The hint is hidden on every tap, not only the first; setting GONE again has no further
        // effect.
        rlPortugal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                selectPortugal();
                lang = "pt";
            }
        });
        rlFrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                selectFrance();
                lang = "fr";
            }
        });
        rlSPanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                selectSpanies();
                lang = "es";
            }
        });
        // Here lang is written before the repaint, unlike in the other listeners. The order has no
        // effect because the select methods never read lang.
        rlArebic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                lang = "ar";
                selectArabic();
            }
        });
        rlItalian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                selectItalian();
                lang = "it";
            }
        });
        rlTurkish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                selectTurkish();
                lang = "tr";
            }
        });
        rlGerman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                selectGerman();
                lang = "de";
            }
        });

        rlKorean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                selectKorean();
                lang = "ko";
            }
        });
        rlPolish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                selectPolish();
                lang = "pl";
            }
        });
        rlDutch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                selectDutch();
                lang = "nl";
            }
        });
        rlSlovak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                selectSlovak();
                lang = "sk";
            }
        });
        rlBenagali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                selectBengali();
                lang = "bn";
            }
        });
        rlUrdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                selectUrdu();
                lang = "ur";
            }
        });
        // The code written here is the one the onCreate preselection chain and the done chain both
        // test for the ethopiya row.
        rlethopiya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hand_anim.setVisibility(View.GONE);
                selectEthopiya();
                lang = "am";
            }
        });
        // Confirms the pending choice; everything below depends on lang having been set by a row
        // tap.
        ivDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty string is the only value treated as no choice. It is the initial
                // value, and nothing in this class resets lang to empty.
                if (!lang.equalsIgnoreCase("")) {
                    // The language-done flag is stored before the locale and navigation steps, so
                    // it is saved for any non-empty lang.
                    Ads_Const.setlanguagedone(OneTimeLanguageActivity.this, true);
                    if (lang != null) {
                        // Sends the chosen code as the event's last argument, so the log records
                        // which language was confirmed.
                        Ads_Const.AllEvents(OneTimeLanguageActivity.this, "Doneclick_FromFirstLang", "OneTime_Lang_Activity", lang);
                    }

                    // There is one branch per listener code, and each calls setLocale and then
                    // stores the same code through Ads_Const.set_languages. Matching here is
                    // case-sensitive, which works because lang only ever holds the lowercase
                    // literals from the listeners. Example: tapping the Dutch row sets lang to
                    // "nl", this chain reaches the "nl" branch, the resources switch to
                    // Locale("nl"), "nl" is stored, and the next onCreate of this screen
                    // highlights Dutch. A code added to a listener but not here would be logged
                    // and flagged done, yet neither applied nor stored.
                    if (lang.equals("en")) {
                        setLocale("en");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "en");

                    } else if (lang.equals("hi")) {
                        setLocale("hi");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "hi");

                    } else if (lang.equals("pt")) {
                        setLocale("pt");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "pt");

                    } else if (lang.equals("fr")) {
                        setLocale("fr");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "fr");

                    } else if (lang.equals("es")) {
                        setLocale("es");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "es");

                    } else if (lang.equals("ar")) {
                        setLocale("ar");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "ar");

                    } else if (lang.equals("de")) {
                        setLocale("de");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "de");

                    } else if (lang.equals("it")) {
                        setLocale("it");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "it");
                    } else if (lang.equals("tr")) {
                        setLocale("tr");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "tr");
                    } else if (lang.equals("am")) {
                        // "am" is applied and stored unchanged, matching the code the onCreate
                        // preselection compares against.
                        setLocale("am");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "am");
                    } else if (lang.equals("ko")) {
                        setLocale("ko");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "ko");
                    } else if (lang.equals("pl")) {
                        setLocale("pl");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "pl");
                    } else if (lang.equals("nl")) {
                        setLocale("nl");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "nl");
                    } else if (lang.equals("bn")) {
                        setLocale("bn");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "bn");
                    } else if (lang.equals("sk")) {
                        setLocale("sk");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "sk");
                    } else if (lang.equals("ur")) {
                        setLocale("ur");
                        Ads_Const.set_languages(OneTimeLanguageActivity.this, "ur");
                    }

                    // The guide path is used only when this stored setting equals "true", ignoring
                    // case. Any other value, including an empty one, goes straight to
                    // Home_Activity.
                    if (Ads_Const.get_Is_Guide_Screen(OneTimeLanguageActivity.this).equalsIgnoreCase("true")) {
                        // The guide-done flag is read as a boolean, unlike the string setting
                        // above. When it is set, the guide is skipped even though the setting asks
                        // for it.
                        if (Ads_Const.getis_guildeDone(OneTimeLanguageActivity.this)) {
                            startActivity(new Intent(OneTimeLanguageActivity.this, Home_Activity.class));
                        } else {
                            // Build.VERSION_CODES.Q is API level 29. On older devices this path
                            // never shows the guide and the user lands on Home_Activity.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // Ads are preloaded only while online, but GuideActivity is
                                // started below either way. Each preload is requested only when
                                // its ad ID setting is non-empty.
                                if (Ads_Const.isOnline(OneTimeLanguageActivity.this)) {
                                    if (!Ads_Const.get_Ads_Guide_inter(OneTimeLanguageActivity.this).equalsIgnoreCase("")) {
                                        Splash_Activity.loadInterGuide(OneTimeLanguageActivity.this);
                                    }
                                    // The event is logged just before the native preload, so the
                                    // log shows each guide native request made from this screen.
                                    if (!Ads_Const.getAds1_guide_native(OneTimeLanguageActivity.this).equalsIgnoreCase("")) {
                                        Ads_Const.AllEvents(OneTimeLanguageActivity.this, "Load_Guide_Native_fromLang", "LanguageActivity", "Load_Guide_Native");
                                        Splash_Activity.loadGuide_NativeAdsID1(OneTimeLanguageActivity.this);
                                    }
                                }
                                // Reached on API 29 and above whenever the guide is not yet done,
                                // whether or not the device was online.
                                startActivity(new Intent(OneTimeLanguageActivity.this, GuideActivity.class));

                            } else {
                                // Below API 29 the guide is skipped even when the setting asks for
                                // it and it has not been completed.
                                startActivity(new Intent(OneTimeLanguageActivity.this, Home_Activity.class));

                            }


                        }
                    } else {
                        // Same destination as the guide-done case, taken whenever the guide
                        // setting is not "true".
                        startActivity(new Intent(OneTimeLanguageActivity.this, Home_Activity.class));
                    }

                } else {
                    // Shown when no row was tapped in this activity instance, including when
                    // onCreate had only highlighted a stored language. Nothing is saved and the
                    // screen stays open.
                    Toast.makeText(OneTimeLanguageActivity.this, "Please select language first", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    // applies the chosen language to the app's resources

    public void setLocale(String lang) {
        // Builds a language-only Locale from the code, so a code such as "pt" yields a locale with
        // an empty country. The parameter shadows the field lang, so inside this method lang
        // always means the argument. The Configuration taken from these resources gets the new
        // locale and is then passed back with the current display metrics. Views inflated earlier
        // keep their text; only resources loaded afterwards through this Resources object see the
        // new locale.
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    // selecting language on item click

    public void selectEnglish() {
        // The first block sets the sixteen round icons and the second the sixteen row backgrounds,
        // and English is the only row given the _select drawables. Because every other row is
        // reset, the method does not need to know which row was selected before. Every select
        // method has this same shape, so adding a language means adding its icon and row to each
        // of them, plus a new select method, a branch in the onCreate chain, a listener and a
        // branch in the done chain.
        iv_eng.setImageResource(R.drawable.icon_round_select);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_unselect);
        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        iv_turki.setImageResource(R.drawable.icon_round_unselect);
        iv_GErman.setImageResource(R.drawable.icon_round_unselect);
        iv_Arebic.setImageResource(R.drawable.icon_round_unselect);
        iv_ethopiya.setImageResource(R.drawable.icon_round_unselect);
        iv_korean.setImageResource(R.drawable.icon_round_unselect);
        iv_polish.setImageResource(R.drawable.icon_round_unselect);
        iv_bengali.setImageResource(R.drawable.icon_round_unselect);
        iv_dutch.setImageResource(R.drawable.icon_round_unselect);
        iv_urdu.setImageResource(R.drawable.icon_round_unselect);
        iv_slovak.setImageResource(R.drawable.icon_round_unselect);

        // Each getResources().getDrawable call returns its own Drawable instance, so the rows do
        // not share one background object.
        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));
    }

    /**
     * Highlights the row for "hi". It is called from onCreate when that code is stored and from
     * the rlHindi listener. Like the other select methods it sets all sixteen icons and
     * backgrounds, so the result is the same whatever was shown before.
     */
    public void selectHindi() {

        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_select);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_unselect);

        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        iv_turki.setImageResource(R.drawable.icon_round_unselect);
        iv_GErman.setImageResource(R.drawable.icon_round_unselect);
        iv_Arebic.setImageResource(R.drawable.icon_round_unselect);
        iv_ethopiya.setImageResource(R.drawable.icon_round_unselect);
        iv_korean.setImageResource(R.drawable.icon_round_unselect);
        iv_polish.setImageResource(R.drawable.icon_round_unselect);
        iv_bengali.setImageResource(R.drawable.icon_round_unselect);
        iv_dutch.setImageResource(R.drawable.icon_round_unselect);
        iv_urdu.setImageResource(R.drawable.icon_round_unselect);
        iv_slovak.setImageResource(R.drawable.icon_round_unselect);

        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));
    }

    /**
     * Row for "pt", reached from the stored-code check and from the rlPortugal listener.
     * iv_portugal and rlPortugal are the only views given the selected drawables here.
     */
    public void selectPortugal() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_select);
        iv_france.setImageResource(R.drawable.icon_round_unselect);
        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        iv_turki.setImageResource(R.drawable.icon_round_unselect);
        iv_GErman.setImageResource(R.drawable.icon_round_unselect);
        iv_Arebic.setImageResource(R.drawable.icon_round_unselect);
        iv_ethopiya.setImageResource(R.drawable.icon_round_unselect);
        iv_korean.setImageResource(R.drawable.icon_round_unselect);
        iv_polish.setImageResource(R.drawable.icon_round_unselect);
        iv_bengali.setImageResource(R.drawable.icon_round_unselect);
        iv_dutch.setImageResource(R.drawable.icon_round_unselect);
        iv_urdu.setImageResource(R.drawable.icon_round_unselect);
        iv_slovak.setImageResource(R.drawable.icon_round_unselect);

        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));
    }

    /**
     * Row for "fr". It is called from the preselection chain and from the rlFrance listener, and
     * it marks only iv_france and rlFrance as selected.
     */
    public void selectFrance() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_select);
        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        iv_turki.setImageResource(R.drawable.icon_round_unselect);
        iv_GErman.setImageResource(R.drawable.icon_round_unselect);
        iv_Arebic.setImageResource(R.drawable.icon_round_unselect);
        iv_ethopiya.setImageResource(R.drawable.icon_round_unselect);
        iv_korean.setImageResource(R.drawable.icon_round_unselect);
        iv_polish.setImageResource(R.drawable.icon_round_unselect);
        iv_bengali.setImageResource(R.drawable.icon_round_unselect);
        iv_dutch.setImageResource(R.drawable.icon_round_unselect);
        iv_urdu.setImageResource(R.drawable.icon_round_unselect);
        iv_slovak.setImageResource(R.drawable.icon_round_unselect);

        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));
    }

    /**
     * Row for "es". Both callers use the name selectSpanies, so renaming it means changing the
     * onCreate chain and the rlSPanish listener together.
     */
    public void selectSpanies() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_unselect);
        iv_spanish.setImageResource(R.drawable.icon_round_select);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        iv_turki.setImageResource(R.drawable.icon_round_unselect);
        iv_GErman.setImageResource(R.drawable.icon_round_unselect);
        iv_Arebic.setImageResource(R.drawable.icon_round_unselect);
        iv_ethopiya.setImageResource(R.drawable.icon_round_unselect);
        iv_korean.setImageResource(R.drawable.icon_round_unselect);
        iv_polish.setImageResource(R.drawable.icon_round_unselect);
        iv_bengali.setImageResource(R.drawable.icon_round_unselect);
        iv_dutch.setImageResource(R.drawable.icon_round_unselect);
        iv_urdu.setImageResource(R.drawable.icon_round_unselect);
        iv_slovak.setImageResource(R.drawable.icon_round_unselect);

        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));
    }

    /**
     * Row for "it", shown as selected through iv_italian and rlItalian. Every other row gets
     * icon_round_unselect and languageborder.
     */
    public void selectItalian() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_unselect);
        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_select);
        iv_turki.setImageResource(R.drawable.icon_round_unselect);
        iv_GErman.setImageResource(R.drawable.icon_round_unselect);
        iv_Arebic.setImageResource(R.drawable.icon_round_unselect);
        iv_ethopiya.setImageResource(R.drawable.icon_round_unselect);
        iv_korean.setImageResource(R.drawable.icon_round_unselect);
        iv_polish.setImageResource(R.drawable.icon_round_unselect);
        iv_bengali.setImageResource(R.drawable.icon_round_unselect);
        iv_dutch.setImageResource(R.drawable.icon_round_unselect);
        iv_urdu.setImageResource(R.drawable.icon_round_unselect);
        iv_slovak.setImageResource(R.drawable.icon_round_unselect);

        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));
    }

    /**
     * Row for "tr". The icon field is iv_turki while the container is rlTurkish, and both get the
     * selected drawables here.
     */
    public void selectTurkish() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_unselect);
        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        iv_turki.setImageResource(R.drawable.icon_round_select);
        iv_GErman.setImageResource(R.drawable.icon_round_unselect);
        iv_Arebic.setImageResource(R.drawable.icon_round_unselect);
        iv_ethopiya.setImageResource(R.drawable.icon_round_unselect);
        iv_korean.setImageResource(R.drawable.icon_round_unselect);
        iv_polish.setImageResource(R.drawable.icon_round_unselect);
        iv_bengali.setImageResource(R.drawable.icon_round_unselect);
        iv_dutch.setImageResource(R.drawable.icon_round_unselect);
        iv_urdu.setImageResource(R.drawable.icon_round_unselect);
        iv_slovak.setImageResource(R.drawable.icon_round_unselect);

        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));
    }

    /**
     * Row for "de". The selected views are iv_GErman and rlGerman, whose field names must be used
     * with exactly this capitalisation.
     */
    public void selectGerman() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_unselect);
        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        iv_turki.setImageResource(R.drawable.icon_round_unselect);
        iv_GErman.setImageResource(R.drawable.icon_round_select);
        iv_Arebic.setImageResource(R.drawable.icon_round_unselect);
        iv_ethopiya.setImageResource(R.drawable.icon_round_unselect);
        iv_korean.setImageResource(R.drawable.icon_round_unselect);
        iv_polish.setImageResource(R.drawable.icon_round_unselect);
        iv_bengali.setImageResource(R.drawable.icon_round_unselect);
        iv_dutch.setImageResource(R.drawable.icon_round_unselect);
        iv_urdu.setImageResource(R.drawable.icon_round_unselect);
        iv_slovak.setImageResource(R.drawable.icon_round_unselect);

        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));
    }

    /**
     * Row for "ar", marking iv_Arebic and rlArebic. Its listener writes lang before calling this
     * method, which makes no difference because nothing here reads lang.
     */
    public void selectArabic() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_unselect);
        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        iv_turki.setImageResource(R.drawable.icon_round_unselect);
        iv_GErman.setImageResource(R.drawable.icon_round_unselect);
        iv_Arebic.setImageResource(R.drawable.icon_round_select);
        iv_ethopiya.setImageResource(R.drawable.icon_round_unselect);
        iv_korean.setImageResource(R.drawable.icon_round_unselect);
        iv_polish.setImageResource(R.drawable.icon_round_unselect);
        iv_bengali.setImageResource(R.drawable.icon_round_unselect);
        iv_dutch.setImageResource(R.drawable.icon_round_unselect);
        iv_urdu.setImageResource(R.drawable.icon_round_unselect);
        iv_slovak.setImageResource(R.drawable.icon_round_unselect);

        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));
    }

    /**
     * Row whose code is "am". The selected pair is iv_ethopiya and rlethopiya, and the done
     * listener applies and stores that code unchanged.
     */
    public void selectEthopiya() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_unselect);
        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        iv_turki.setImageResource(R.drawable.icon_round_unselect);
        iv_GErman.setImageResource(R.drawable.icon_round_unselect);
        iv_Arebic.setImageResource(R.drawable.icon_round_unselect);
        iv_ethopiya.setImageResource(R.drawable.icon_round_select);
        iv_korean.setImageResource(R.drawable.icon_round_unselect);
        iv_polish.setImageResource(R.drawable.icon_round_unselect);
        iv_bengali.setImageResource(R.drawable.icon_round_unselect);
        iv_dutch.setImageResource(R.drawable.icon_round_unselect);
        iv_urdu.setImageResource(R.drawable.icon_round_unselect);
        iv_slovak.setImageResource(R.drawable.icon_round_unselect);

        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));
    }

    /**
     * Row for "ko". The onCreate chain tests "ko" right after "ar", and the order there does not
     * change the result because the codes are distinct and at most one can match.
     */
    public void selectKorean() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_unselect);
        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        iv_turki.setImageResource(R.drawable.icon_round_unselect);
        iv_GErman.setImageResource(R.drawable.icon_round_unselect);
        iv_Arebic.setImageResource(R.drawable.icon_round_unselect);
        iv_ethopiya.setImageResource(R.drawable.icon_round_unselect);
        iv_korean.setImageResource(R.drawable.icon_round_select);
        iv_polish.setImageResource(R.drawable.icon_round_unselect);
        iv_bengali.setImageResource(R.drawable.icon_round_unselect);
        iv_dutch.setImageResource(R.drawable.icon_round_unselect);
        iv_urdu.setImageResource(R.drawable.icon_round_unselect);
        iv_slovak.setImageResource(R.drawable.icon_round_unselect);

        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));
    }

    /**
     * Row for "pl", highlighted through iv_polish and rlPolish and reached from the preselection
     * and from the rlPolish listener.
     */
    public void selectPolish() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_unselect);
        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        iv_turki.setImageResource(R.drawable.icon_round_unselect);
        iv_GErman.setImageResource(R.drawable.icon_round_unselect);
        iv_Arebic.setImageResource(R.drawable.icon_round_unselect);
        iv_ethopiya.setImageResource(R.drawable.icon_round_unselect);
        iv_korean.setImageResource(R.drawable.icon_round_unselect);
        iv_polish.setImageResource(R.drawable.icon_round_select);
        iv_bengali.setImageResource(R.drawable.icon_round_unselect);
        iv_dutch.setImageResource(R.drawable.icon_round_unselect);
        iv_urdu.setImageResource(R.drawable.icon_round_unselect);
        iv_slovak.setImageResource(R.drawable.icon_round_unselect);

        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));
    }

    /**
     * Row for "sk". The onCreate chain tests it last, so a stored code that matches nothing falls
     * through after this test and leaves every row as the layout drew it.
     */
    public void selectSlovak() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_unselect);
        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        iv_turki.setImageResource(R.drawable.icon_round_unselect);
        iv_GErman.setImageResource(R.drawable.icon_round_unselect);
        iv_Arebic.setImageResource(R.drawable.icon_round_unselect);
        iv_ethopiya.setImageResource(R.drawable.icon_round_unselect);
        iv_korean.setImageResource(R.drawable.icon_round_unselect);
        iv_polish.setImageResource(R.drawable.icon_round_unselect);
        iv_bengali.setImageResource(R.drawable.icon_round_unselect);
        iv_dutch.setImageResource(R.drawable.icon_round_unselect);
        iv_urdu.setImageResource(R.drawable.icon_round_unselect);
        iv_slovak.setImageResource(R.drawable.icon_round_select);

        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
    }

    /**
     * Row for "bn". The container field is spelled rlBenagali and the icon field iv_bengali, and
     * both receive the selected drawables here.
     */
    public void selectBengali() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_unselect);
        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        iv_turki.setImageResource(R.drawable.icon_round_unselect);
        iv_GErman.setImageResource(R.drawable.icon_round_unselect);
        iv_Arebic.setImageResource(R.drawable.icon_round_unselect);
        iv_ethopiya.setImageResource(R.drawable.icon_round_unselect);
        iv_korean.setImageResource(R.drawable.icon_round_unselect);
        iv_polish.setImageResource(R.drawable.icon_round_unselect);
        iv_bengali.setImageResource(R.drawable.icon_round_select);
        iv_dutch.setImageResource(R.drawable.icon_round_unselect);
        iv_urdu.setImageResource(R.drawable.icon_round_unselect);
        iv_slovak.setImageResource(R.drawable.icon_round_unselect);

        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));
    }

    /**
     * Row for "ur". It marks iv_urdu and rlUrdu and resets the other fifteen rows.
     */
    public void selectUrdu() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_unselect);
        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        iv_turki.setImageResource(R.drawable.icon_round_unselect);
        iv_GErman.setImageResource(R.drawable.icon_round_unselect);
        iv_Arebic.setImageResource(R.drawable.icon_round_unselect);
        iv_ethopiya.setImageResource(R.drawable.icon_round_unselect);
        iv_korean.setImageResource(R.drawable.icon_round_unselect);
        iv_polish.setImageResource(R.drawable.icon_round_unselect);
        iv_bengali.setImageResource(R.drawable.icon_round_unselect);
        iv_dutch.setImageResource(R.drawable.icon_round_unselect);
        iv_urdu.setImageResource(R.drawable.icon_round_select);
        iv_slovak.setImageResource(R.drawable.icon_round_unselect);

        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));
    }

    /**
     * Row for "nl". The done listener stores "nl", so after a confirmed Dutch choice the next
     * onCreate of this screen reaches this method through the preselection chain.
     */
    public void selectDutch() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_unselect);
        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        iv_turki.setImageResource(R.drawable.icon_round_unselect);
        iv_GErman.setImageResource(R.drawable.icon_round_unselect);
        iv_Arebic.setImageResource(R.drawable.icon_round_unselect);
        iv_ethopiya.setImageResource(R.drawable.icon_round_unselect);
        iv_korean.setImageResource(R.drawable.icon_round_unselect);
        iv_polish.setImageResource(R.drawable.icon_round_unselect);
        iv_bengali.setImageResource(R.drawable.icon_round_unselect);
        iv_dutch.setImageResource(R.drawable.icon_round_select);
        iv_urdu.setImageResource(R.drawable.icon_round_unselect);
        iv_slovak.setImageResource(R.drawable.icon_round_unselect);

        rlEnglish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlHindi.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPortugal.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlFrance.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSPanish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlItalian.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlTurkish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlGerman.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlArebic.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlethopiya.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlKorean.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlPolish.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlBenagali.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));
    }


    /**
     * Back finishes this activity together with every activity below it in the task that shares
     * its affinity, so the user leaves rather than returning to an earlier screen. No language or
     * done flag is stored on this path.
     */
    @Override
    public void onBackPressed() {


        finishAffinity();
    }

    /**
     * Runs each time this screen comes to the foreground, including when the user returns from
     * another activity while this one is still alive. Each time it resets the shared static
     * counter MyAppOpen.outercount to 0.
     */
    @Override
    protected void onResume() {
        super.onResume();

        MyAppOpen.outercount = 0;
    }

    /**
     * Returns true when the package's application flags include FLAG_SYSTEM. Example: flags
     * holding FLAG_SYSTEM (value 1) plus other bits give a non-zero AND and return true; flags
     * without that bit give 0 and return false.
     */
    private boolean isSystemPackage(PackageInfo pkgInfo) {
        return ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    /**
     * Walks every package that PackageManager reports with no extra info flags (0). For each one
     * whose flags lack FLAG_SYSTEM, it loads the display label. On newer Android versions, package
     * visibility rules limit which packages appear in this list.
     */
    public void installedApps() {
        PackageManager pm = getPackageManager();
        List<PackageInfo> packList = pm.getInstalledPackages(0);
        for (int i = 0; i < packList.size(); i++) {
            PackageInfo packInfo = packList.get(i);
            // The same bit test as isSystemPackage, negated and written inline.
            if ((packInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // loadLabel resolves the label through PackageManager and falls back to the
                // package name when no label is set.
                String appName = packInfo.applicationInfo.loadLabel(pm).toString();
            }
        }
    }

    // Shows the native ad or inline banner; collapses the ad area when offline or ads are off
    public void Bignative() {
        // There are three outcomes. Online with ads "on" loads either the native ad or the inline
        // banner, depending on the language-native setting. Online with ads not "on", or offline,
        // collapses the area instead. The settings are read from Ads_Const on every call.
        if (Ads_Const.isOnline(OneTimeLanguageActivity.this)) {

            // Only the word "on", ignoring case, enables ads; any other stored value takes the
            // collapse path.
            if (Ads_Const.get_ads_status(OneTimeLanguageActivity.this).equalsIgnoreCase("on")) {
                // "true", ignoring case, chooses the native ad; anything else, including an empty
                // value, falls back to the inline banner.
                if (Ads_Const.get_Is_language_Native(OneTimeLanguageActivity.this).equalsIgnoreCase("true")) {
                    // The native loader receives all four ad views, including addcontain and
                    // native_detail, which the banner path below never receives.
                    Ads_Const.LoadLanguage_NativeAdsID1(OneTimeLanguageActivity.this, native_detail, addcontain, banner_native, fl_shimemr);
                } else {
                    Ads_Const.LanguageInlineBanner(OneTimeLanguageActivity.this, banner_native, fl_shimemr);
                }
            } else {
                // The new params give addcontain full width and a height that wraps its content.
                // Because they are fresh RelativeLayout params, they carry none of the rules the
                // layout file may have set, and they require addcontain's parent to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addcontain.setLayoutParams(layoutParams);
                // GONE removes the placeholder from layout, so with wrap_content the area takes
                // only the height of its other visible children.
                fl_shimemr.setVisibility(View.GONE);
            }

        } else {
            // Offline gives the same collapse as ads being off, and no ad call is made at all.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addcontain.setLayoutParams(layoutParams);
            fl_shimemr.setVisibility(View.GONE);
        }
    }
}
