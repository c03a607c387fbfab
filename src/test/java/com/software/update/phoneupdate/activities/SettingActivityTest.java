/*
 * Drives the settings screen the way a user reaches it, from Home's menu button, and checks each
 * of its rows: the language choice is stored and applied to Home's locale, share opens a chooser,
 * the privacy policy opens a web page, the rating dialog branches to feedback, and stored flags
 * hide rows. Preferences are written through Ads_Const before openFromHome, so the screen reads
 * them at creation, and each test reads the outcome back through the same getters.
 */
package com.software.update.phoneupdate.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.adds.PrivacyPolicy;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Every helper and test in this class uses this one application, so preferences written
     * through it are the ones the screens read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Follows the user's path: it builds Home, taps the menu icon and builds SettingActivity from
     * the Intent Home started, so the screen gets whatever extras Home puts on it.
     */
    private SettingActivity openFromHome() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.findViewById(R.id.ivMEnu).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void languageDoneOpensHomeInTheChosenLanguage() {
        SettingActivity settings = openFromHome();
        // The version text is checked before any tap, so it must already be set when the screen is
        // created.
        assertEquals("1.2.3", ((TextView) settings.findViewById(R.id.versioncode)).getText().toString());

        settings.findViewById(R.id.relative_language).performClick();
        LanguagesActivity languages = Robolectric.buildActivity(LanguagesActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // Picking France and then Done should store "fr" and start Home. That Intent is built into
        // a real Home so that its configuration shows the locale was applied, not only stored.
        languages.findViewById(R.id.rlFrance).performClick();
        languages.findViewById(R.id.iv_done).performClick();

        assertEquals("fr", Ads_Const.get_languages(app));
        Intent next = shadowOf(languages).getNextStartedActivity();
        assertEquals(Home_Activity.class.getName(), next.getComponent().getClassName());
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class, next).setup().get();
        assertEquals("fr", home.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Back leaves the language screen by finishing it rather than by starting another screen.
        languages.findViewById(R.id.idback).performClick();
        assertTrue(languages.isFinishing());

        // Reopened, the screen shows French chosen, and Done without a tap keeps it.
        languages = Robolectric.buildActivity(LanguagesActivity.class).setup().get();
        // The screen is built without an Intent this time, so its selection can only come from the
        // stored language.
        languages.findViewById(R.id.iv_done).performClick();
        assertEquals("fr", Ads_Const.get_languages(app));
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        SettingActivity settings = openFromHome();
        settings.findViewById(R.id.relative_share).performClick();

        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND Intent in EXTRA_INTENT, and that Intent's text must
        // carry the app's store link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("Phone Update: https://play.google.com/store/apps/details?id=com.software.update.phoneupdate"));
        // A single share tap must leave MyAppOpen.outercount at exactly 1.
        assertEquals(1, MyAppOpen.outercount);
    }

    @Test
    public void privacyPolicyLoadsTheStoredAddress() {
        // The address is stored before the settings screen opens, and the policy screen must load
        // it unchanged in its WebView.
        Ads_Const.set_aa_privacy_policy(app, "https://example.com/privacy-policy");
        SettingActivity settings = openFromHome();
        settings.findViewById(R.id.relative_privacypolicy).performClick();

        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        WebView web = policy.findViewById(R.id.webview);
        assertEquals("https://example.com/privacy-policy", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void rateStarsLeadToTheInAppReviewOrToFeedbackWhichNeedsText() {
        // The rates row opens the dialog only while the rating flag is "true"; with "false" it is
        // hidden, as storedFlagsHideLanguageAndRateRows shows.
        Ads_Const.setIs_Rating(app, "true");
        SettingActivity settings = openFromHome();
        settings.findViewById(R.id.relative_rates).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        // star1 is the second star. A rating that low hides the rate app button, which leaves
        // feedback as the way forward.
        rating.findViewById(R.id.star1).performClick();
        assertEquals(View.GONE, rating.findViewById(R.id.rateapp).getVisibility());
        rating.findViewById(R.id.feedback).performClick();

        Dialog feedback = ShadowDialog.getLatestDialog();
        EditText text = feedback.findViewById(R.id.edit_text);
        // Submitting empty text sets an error on the field and must not mark the app as rated.
        // Only a submit with text closes the dialog and stores rate as true.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Some Text", text.getError().toString());
        assertFalse(Ads_Const.getrate(app));
        text.setText("More languages, please");
        feedback.findViewById(R.id.submit).performClick();
        assertFalse(feedback.isShowing());
        assertTrue(Ads_Const.getrate(app));

        // Clearing the flag lets the rates row open the dialog again; with the flag set, the row
        // only toasts, as rateWhenAlreadyRatedSaysSo shows.
        Ads_Const.setrate(app, false);
        settings.findViewById(R.id.relative_rates).performClick();
        rating = ShadowDialog.getLatestDialog();
        // star4 is the fifth star. Rate app then closes the dialog and calls the in-app review
        // library, which can only be seen here through its PlayCore log lines.
        rating.findViewById(R.id.star4).performClick();
        rating.findViewById(R.id.rateapp).performClick();
        assertFalse(rating.isShowing());
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.contains("requestInAppReview")));
    }

    @Test
    public void rateWhenAlreadyRatedSaysSo() {
        Ads_Const.setIs_Rating(app, "true");
        // With rate already stored as true, the row answers with the givenre toast.
        Ads_Const.setrate(app, true);
        SettingActivity settings = openFromHome();
        settings.findViewById(R.id.relative_rates).performClick();
        assertEquals(settings.getString(R.string.givenre), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedFlagsHideLanguageAndRateRows() {
        // The flags are stored as the strings "true" and "false". With both set to "false", the
        // two rows are gone, while share, which takes no flag here, stays visible.
        Ads_Const.set_Is_language(app, "false");
        Ads_Const.setIs_Rating(app, "false");
        SettingActivity settings = openFromHome();
        assertEquals(View.GONE, settings.findViewById(R.id.relative_language).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.relative_rates).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.relative_share).getVisibility());
    }
}
