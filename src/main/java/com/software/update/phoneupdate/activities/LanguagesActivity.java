/*
 * Lets the user pick one of sixteen interface languages and saves it as the app language. onCreate
 * applies the stored code to the resources before inflating the layout, binds the views and
 * highlights the matching row. A row tap calls that row's select method, which repaints all
 * sixteen rows so that one looks chosen, and records the row's code in lang without storing or
 * applying it. Done marks the language step finished, applies and stores lang through Ads_Const
 * and opens Home_Activity, while the back arrow leaves without saving. A separate helper walks the
 * installed packages and sorts out system ones by a flag.
 */
package com.software.update.phoneupdate.activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;

import java.util.List;
import java.util.Locale;

/**
 * The view fields are filled only in onCreate, so every select method depends on onCreate having
 * run first. lang is the one piece of state that the row listeners write and the Done listener
 * reads. No field records which row is highlighted; that lives only in the images and backgrounds
 * of the views themselves.
 */
public class LanguagesActivity extends AppCompatActivity {


    /**
     * Three of the sixteen selectable rows; the other thirteen are declared below. Each gets a
     * click listener in onCreate, and every select method swaps its background between
     * languageborder and languageborder_select.
     */
    RelativeLayout rlArebic, rlGerman, rlethopiya;
    /**
     * Holds the code that the Done button saves. onCreate starts it at the stored code ("en" while
     * none is stored), and a row tap replaces it.
     */
    public String lang = "en";

    TextView txtArebic, txtGerman, txtethopiya;
    /**
     * Indicator icons for the three rows above. The chosen row's icon is set to icon_round_select
     * and the rest to icon_round_unselect, and every select method writes all of them, so no icon
     * keeps a stale selected image.
     */
    ImageView iv_Arebic, iv_GErman, iv_ethopiya;

    /**
     * The remaining thirteen language rows, making sixteen with rlArebic, rlGerman and rlethopiya.
     * Adding a row means adding a findViewById line, a click listener, a branch in the highlight
     * chain and in the Done chain, a new select method, and a background line and an icon line in
     * every existing select method.
     */
    private RelativeLayout rlEnglish, rlHindi, rlPortugal, rlFrance, rlSPanish, rlItalian, rlTurkish, rlKorean, rlPolish,
            rlDutch, rlBenagali, rlUrdu, rlSlovak;
    TextView txtEnflish, txtHindi, txtportugal, txtFrance, txtSpanish, txtitalian, txtturkish;

    /**
     * Back arrow in the layout. Its listener calls onBackPressed, so it behaves like the system
     * back key and drops any tapped but unsaved choice.
     */
    private ImageView idback;
    /**
     * Indicator icons for the thirteen rows in the list above; with the three icons declared
     * earlier that makes sixteen. Their order here differs from the row order, but each select
     * method addresses them by name, so order does not matter.
     */
    ImageView iv_eng, iv_hindi, iv_portugal, iv_spanish, iv_italian, iv_turki, iv_france,
            iv_korean, iv_polish, iv_bengali, iv_urdu, iv_dutch, iv_slovak;
    /**
     * Done button. Its listener is the only place in this class that writes a code through
     * Ads_Const.set_languages.
     */
    ImageView ivDone;


    /**
     * Builds the screen in a fixed order: locale first, then layout, then view lookups, then the
     * initial highlight, then listeners. The highlight has to follow the lookups because each
     * select method dereferences every row and icon field, and those stay null until findViewById
     * fills them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the stored code before setContentView, so the layout inflated on the next line
        // resolves its strings in that language. If this ran after setContentView, the rows would
        // keep showing the previous language until the activity is created again.
        setLocale(Ads_Const.get_languages(this));
        // Inflates activity_language. Every id looked up below must exist in this layout:
        // findViewById returns null for a missing id, and the first select call would then throw a
        // NullPointerException.
        setContentView(R.layout.activity_language);
        // The Done button is bound here, but its listener is attached near the end of onCreate,
        // after the initial highlight.
        ivDone = findViewById(R.id.iv_done);
        // Row lookups start here. Their order does not matter, but all of them and the icon
        // lookups below must finish before the highlight chain calls a select method.
        rlEnglish = findViewById(R.id.rlEnglish);
        rlHindi = findViewById(R.id.rlHindi);
        rlPortugal = findViewById(R.id.rlPortugal);
        rlFrance = findViewById(R.id.rlFrance);
        rlSPanish = findViewById(R.id.rlSPanish);
        idback = findViewById(R.id.idback);
        rlKorean = findViewById(R.id.rlKorean);
        rlPolish = findViewById(R.id.rlPolish);
        rlDutch = findViewById(R.id.rlDutch);
        rlBenagali = findViewById(R.id.rlBenagali);
        rlUrdu = findViewById(R.id.rlUrdu);
        rlSlovak = findViewById(R.id.rlSlovak);
        // Icons for the last six languages in the list. Each select method sets one of the sixteen
        // icon fields to the selected image and the other fifteen to the unselected image.
        iv_korean = findViewById(R.id.iv_korean);
        iv_polish = findViewById(R.id.iv_polish);
        iv_bengali = findViewById(R.id.iv_bengali);
        iv_urdu = findViewById(R.id.iv_urdu);
        iv_dutch = findViewById(R.id.iv_dutch);
        iv_slovak = findViewById(R.id.iv_slovak);

        rlItalian = findViewById(R.id.rlItalian);
        rlTurkish = findViewById(R.id.rlTurkish);

        txtEnflish = findViewById(R.id.txtEnflish);
        txtHindi = findViewById(R.id.txtHindi);
        txtportugal = findViewById(R.id.txtportugal);
        txtFrance = findViewById(R.id.txtFrance);
        txtSpanish = findViewById(R.id.txtSpanish);
        txtitalian = findViewById(R.id.txtitalian);
        txtturkish = findViewById(R.id.txtturkish);

        // Icons for the first seven languages. Together with the six above and the three bound
        // below, sixteen icons are bound, one for each row.
        iv_eng = findViewById(R.id.iv_eng);
        iv_hindi = findViewById(R.id.iv_hindi);
        iv_portugal = findViewById(R.id.iv_portugal);
        iv_france = findViewById(R.id.iv_france);
        iv_spanish = findViewById(R.id.iv_spanish);
        iv_italian = findViewById(R.id.iv_italian);
        iv_turki = findViewById(R.id.iv_turki);

        // German row, text and icon, looked up as a group. The select methods use the row and the
        // icon.
        rlGerman = findViewById(R.id.rlGerman);
        txtGerman = findViewById(R.id.txtGerman);
        iv_GErman = findViewById(R.id.iv_GErman);

        // The rlArebic row group. Its listener records the code "ar".
        rlArebic = findViewById(R.id.rlArebic);
        txtArebic = findViewById(R.id.txtArebic);
        iv_Arebic = findViewById(R.id.iv_Arebic);


        // The rlethopiya row group. Its listener records "am", and both the highlight chain and
        // the Done chain use that same code for this row.
        rlethopiya = findViewById(R.id.rlethopiya);
        txtethopiya = findViewById(R.id.txtethopiya);
        iv_ethopiya = findViewById(R.id.iv_ethopiya);


        // Highlights the row that matches the stored code, ignoring case. A stored code outside
        // these sixteen leaves every row as the layout draws it. lang starts as the stored code
        // ("en" while none is stored), so Done without a tap keeps the highlighted language.
        if (!Ads_Const.get_languages(this).isEmpty()) lang = Ads_Const.get_languages(this);
        // Each branch calls get_languages again instead of testing lang, so the highlight follows
        // the stored value itself. Example: a stored "TR" fails the first six tests, matches "tr"
        // under equalsIgnoreCase and calls selectTurkish, which paints the Turkish row and icon as
        // selected and the other fifteen as unselected. The sixteen codes are distinct, so the
        // order of the tests does not change which branch runs.
        if (Ads_Const.get_languages(this).equalsIgnoreCase("en")) {
            selectEnglish();
        } else if (Ads_Const.get_languages(this).equalsIgnoreCase("hi")) {
            selectHindi();
        } else if (Ads_Const.get_languages(this).equalsIgnoreCase("pt")) {
            selectPortugal();
        } else if (Ads_Const.get_languages(this).equalsIgnoreCase("fr")) {
            selectFrance();
        } else if (Ads_Const.get_languages(this).equalsIgnoreCase("es")) {
            selectSpanies();
        } else if (Ads_Const.get_languages(this).equalsIgnoreCase("it")) {
            selectItalian();
        } else if (Ads_Const.get_languages(this).equalsIgnoreCase("tr")) {
            selectTurkish();
        } else if (Ads_Const.get_languages(this).equalsIgnoreCase("de")) {
            selectGerman();
        } else if (Ads_Const.get_languages(this).equalsIgnoreCase("am")) {
            // A stored "am" highlights the rlethopiya row. The row listener and the Done chain use
            // the same literal, and all three must agree or the row will not be highlighted when
            // this screen is opened again.
            selectEthopiya();
        } else if (Ads_Const.get_languages(this).equalsIgnoreCase("ar")) {
            selectArabic();
        } else if (Ads_Const.get_languages(this).equalsIgnoreCase("ko")) {
            selectKorean();
        } else if (Ads_Const.get_languages(this).equalsIgnoreCase("pl")) {
            selectPolish();
        } else if (Ads_Const.get_languages(this).equalsIgnoreCase("bn")) {
            selectBengali();
        } else if (Ads_Const.get_languages(this).equalsIgnoreCase("ur")) {
            selectUrdu();
        } else if (Ads_Const.get_languages(this).equalsIgnoreCase("nl")) {
            selectDutch();
        } else if (Ads_Const.get_languages(this).equalsIgnoreCase("sk")) {
            selectSlovak();
        }


        // Row listeners share one pattern: repaint through the row's select method, then set lang
        // to the row's code. Neither step touches the locale or storage, so tapping rows and then
        // pressing back leaves the saved language unchanged. Example: tapping Korean and then
        // Polish leaves lang at "pl", with only the Polish row highlighted.
        rlEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectEnglish();
                // Set after the repaint. Both steps run in the same click callback on the main
                // thread, so the Done listener can never run between them and see the new
                // highlight paired with the old code.
                lang = "en";


            }
        });

        // Highlights through selectHindi and records "hi", the literal that both the Done chain
        // and the onCreate highlight chain match.
        rlHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHindi();
                lang = "hi";
            }
        });

        rlPortugal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPortugal();
                lang = "pt";
            }
        });

        rlFrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFrance();
                lang = "fr";
            }
        });

        rlSPanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls selectSpanies, the method that highlights the rlSPanish row and
                // iv_spanish. The recorded code is "es".
                selectSpanies();
                lang = "es";
            }
        });

        rlItalian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItalian();
                lang = "it";
            }
        });
        rlTurkish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTurkish();
                lang = "tr";
            }
        });

        // Records "ar" for the rlArebic row, following the same repaint-then-record order as the
        // other rows.
        rlArebic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectArabic();
                lang = "ar";
            }
        });
        rlGerman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGerman();
                lang = "de";
            }
        });
        // Records "am" for the rlethopiya row. A stored "am" is also what makes onCreate call
        // selectEthopiya.
        rlethopiya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEthopiya();
                lang = "am";
            }
        });

        // The rlKorean, rlPolish, rlDutch, rlSlovak, rlBenagali and rlUrdu listeners follow. Their
        // codes ko, pl, nl, sk, bn and ur must match the literals in the highlight chain and the
        // Done chain.
        rlKorean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectKorean();
                lang = "ko";
            }
        });

        rlPolish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPolish();
                lang = "pl";
            }
        });
        rlDutch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDutch();
                lang = "nl";
            }
        });
        rlSlovak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSlovak();
                lang = "sk";
            }
        });

        rlBenagali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBengali();
                lang = "bn";
            }
        });

        rlUrdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectUrdu();
                lang = "ur";
            }
        });


        // Applies and saves whatever lang holds at this moment. Because lang was seeded from
        // storage in onCreate, pressing Done without tapping a row applies and stores the language
        // that was already saved.
        ivDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Written on every Done press before the language is handled, so the flag is set
                // whichever code lang holds.
                Ads_Const.setlanguagedone(LanguagesActivity.this, true);
                // The row listeners and the stored code only ever hold one of these sixteen
                // lowercase codes, so a case-sensitive equals is enough. Each branch applies the
                // locale and stores the same code, so both strings must change together when a
                // language is added.
                if (lang.equals("en")){
                    // setLocale changes this activity's Resources configuration. The views already
                    // on this screen keep the text they were inflated with, so the new language
                    // shows only in views inflated from these resources afterwards.
                    setLocale("en");
                    // Stores the code that the next onCreate here reads back through get_languages
                    // to choose both the locale and the highlighted row.
                    Ads_Const.set_languages(LanguagesActivity.this, "en");
                }else if (lang.equals("hi")){
                    setLocale("hi");
                    Ads_Const.set_languages(LanguagesActivity.this, "hi");
                }
                else if (lang.equals("pt")){
                    setLocale("pt");
                    Ads_Const.set_languages(LanguagesActivity.this, "pt");
                }
                else if (lang.equals("fr")){
                    setLocale("fr");
                    Ads_Const.set_languages(LanguagesActivity.this, "fr");
                }
                else if (lang.equals("es")){
                    setLocale("es");
                    Ads_Const.set_languages(LanguagesActivity.this, "es");
                }
                else if (lang.equals("ar")){
                    setLocale("ar");
                    Ads_Const.set_languages(LanguagesActivity.this, "ar");
                }
                else if (lang.equals("de")){
                    setLocale("de");
                    Ads_Const.set_languages(LanguagesActivity.this, "de");
                }
                else if (lang.equals("it")){
                    setLocale("it");
                    Ads_Const.set_languages(LanguagesActivity.this, "it");
                }
                else if (lang.equals("tr")){
                    setLocale("tr");
                    Ads_Const.set_languages(LanguagesActivity.this, "tr");
                }
                else if (lang.equals("am")){
                    setLocale("am");
                    Ads_Const.set_languages(LanguagesActivity.this, "am");
                }
                else if (lang.equals("ko")){
                    setLocale("ko");
                    Ads_Const.set_languages(LanguagesActivity.this, "ko");
                }
                else if (lang.equals("pl")){
                    setLocale("pl");
                    Ads_Const.set_languages(LanguagesActivity.this, "pl");
                }
                else if (lang.equals("nl")){
                    setLocale("nl");
                    Ads_Const.set_languages(LanguagesActivity.this, "nl");
                }
                else if (lang.equals("bn")){
                    setLocale("bn");
                    Ads_Const.set_languages(LanguagesActivity.this, "bn");
                }
                else if (lang.equals("sk")){
                    setLocale("sk");
                    Ads_Const.set_languages(LanguagesActivity.this, "sk");
                }
                else if (lang.equals("ur")){
                    // Last branch. A lang outside these sixteen literals matches no branch, so
                    // neither the locale nor the stored code changes, but the flag set above stays
                    // true and Home_Activity still opens.
                    setLocale("ur");
                    Ads_Const.set_languages(LanguagesActivity.this, "ur");
                }


                // Opens Home_Activity after the language is saved. This activity is not finished
                // here, so it stays beneath Home on the back stack.
                Intent intent = new Intent(LanguagesActivity.this, Home_Activity.class);
                startActivity(intent);

            }
        });

        // Back arrow. onBackPressed leaves without saving. lang exists only in this instance, so a
        // tapped choice is lost with it, and the locale stays at the stored code applied in
        // onCreate.
        idback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });




    }


    /**
     * Applies a language code to this activity's Resources. The parameter lang shadows the field
     * of the same name, so the method reads only its argument: onCreate passes the stored code and
     * the Done listener passes a literal. Example: setLocale("de") builds a Locale with language
     * de and no country, and resource lookups through getResources() then pick German-qualified
     * resources where they exist.
     */
    public void setLocale(String lang) {

        // The code is used as given. The codes this class passes are two-letter lowercase language
        // codes, so no region or script is set.
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // The configuration's locale is replaced, and the whole configuration is passed to
        // updateConfiguration along with the current display metrics, so the locale is the only
        // thing that changes.
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        // Later resource lookups use the new configuration. This call does not redraw the views
        // already shown, which is why onCreate calls setLocale before inflating.
        res.updateConfiguration(conf, dm);
    }


    /**
     * Every select method has the same shape: sixteen icon writes, then sixteen background writes,
     * with exactly one of each using the selected drawable. Writing all sixteen each time is what
     * clears the previous choice, because nothing records which row was highlighted before.
     * onCreate reaches selectEnglish for a stored "en", and so does the rlEnglish row listener.
     */
    public void selectEnglish() {

        // Only the English icon gets icon_round_select. The fifteen writes after it set the
        // unselected icon on every other row.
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

        // Backgrounds: languageborder_select for the English row and languageborder for the other
        // fifteen. The icon block above and this block must name the same row, or a row and its
        // icon would disagree about which language is chosen.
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
     * Same pattern with Hindi as the selected row. onCreate calls it for a stored "hi", and so
     * does the rlHindi listener.
     */
    public void selectHindi() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        // The single icon set to the selected image in this method.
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
     * Highlights the rlPortugal row and iv_portugal. It is reached for the code "pt".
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
        // Only rlPortugal gets languageborder_select here; every other row gets the plain border.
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
     * Highlights the rlFrance row and iv_france. It is reached for the code "fr".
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
     * Highlights the rlSPanish row and iv_spanish. It is reached for "es" from the onCreate chain
     * and from the rlSPanish listener.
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
     * Highlights the rlItalian row and iv_italian. It is reached for the code "it".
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
     * Highlights the rlTurkish row. Its icon field is iv_turki, and it is reached for the code
     * "tr".
     */
    public void selectTurkish() {
        iv_eng.setImageResource(R.drawable.icon_round_unselect);
        iv_hindi.setImageResource(R.drawable.icon_round_unselect);
        iv_portugal.setImageResource(R.drawable.icon_round_unselect);
        iv_france.setImageResource(R.drawable.icon_round_unselect);
        iv_spanish.setImageResource(R.drawable.icon_round_unselect);
        iv_italian.setImageResource(R.drawable.icon_round_unselect);
        // iv_turki is the icon given the selected image in this method.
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
     * Highlights rlGerman and iv_GErman. It is reached for the code "de".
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
     * Highlights rlArebic and iv_Arebic. It is reached for the code "ar".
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
        // Only rlArebic gets the selected border in this method.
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
     * Highlights rlethopiya and iv_ethopiya. It is reached for the code "am".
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
     * Highlights rlKorean and iv_korean. It is reached for the code "ko".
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
     * Highlights rlPolish and iv_polish. It is reached for the code "pl".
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
     * Highlights rlSlovak and iv_slovak. It is reached for the code "sk".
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
        // The selected border goes to rlSlovak, the last of the sixteen background writes.
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
    }

    /**
     * Highlights rlBenagali and iv_bengali. It is reached for the code "bn".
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
     * Highlights rlUrdu and iv_urdu. It is reached for the code "ur".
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
     * Highlights rlDutch and iv_dutch. It is reached for the code "nl".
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
        // Only rlDutch gets languageborder_select here.
        rlDutch.setBackground(getResources().getDrawable(R.drawable.languageborder_select));
        rlUrdu.setBackground(getResources().getDrawable(R.drawable.languageborder));
        rlSlovak.setBackground(getResources().getDrawable(R.drawable.languageborder));


    }


    /**
     * Runs after onCreate and again on every return to this screen, for example when coming back
     * from Home_Activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Sets the static MyAppOpen.outercount to zero on each resume. Because the field is
        // static, the reset applies to every reader of that field in the process, not just to this
        // activity.
        MyAppOpen.outercount = 0;
    }

    /**
     * Tests the FLAG_SYSTEM bit of the package's ApplicationInfo flags. Example: flags that hold
     * FLAG_SYSTEM plus other bits give a non-zero AND and return true; flags without that bit give
     * zero and return false.
     */
    private boolean isSystemPackage(PackageInfo packageInfo) {
        return ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    /**
     * Goes through every package the package manager returns and loads the display label of each
     * one that is not a system package.
     */
    public void installedApps() {
        // Flag 0 asks for basic PackageInfo only, with no activities, services or permissions
        // filled in.
        List<PackageInfo> packList = getPackageManager().getInstalledPackages(0);
        // Indexed loop over the list; an empty list skips the body entirely.
        for (int i = 0; i < packList.size(); i++) {
            PackageInfo packInfo = packList.get(i);
            // System packages are skipped using the FLAG_SYSTEM test in isSystemPackage.
            if (!isSystemPackage(packInfo)) {
                // loadLabel resolves the application label through the package manager, falling
                // back to the package name when there is no label, and toString turns the
                // CharSequence into a String.
                String appName = packInfo.applicationInfo.loadLabel(getPackageManager()).toString();

            }
        }
    }
}
