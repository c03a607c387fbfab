/*
 * Follows the app from Splash along each launch route: a first start through the one-time language
 * screen, the guide and all-files permission to Home; later starts that skip the screens whose
 * preference is already stored; the offline dialog; the rating dialog on Back; and ads that answer
 * with no fill. At each hop, next runs the main looper for 3 s, takes the application's next
 * started Intent, checks its target and builds that screen from it, so every step is one the app
 * itself asked for. Preferences and app-op modes are set before Splash is built because the
 * routing reads them at start.
 */
package com.software.update.phoneupdate.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.guide.GuideActivity;
import com.software.update.phoneupdate.guide.OneTimeLanguageActivity;
import com.software.update.phoneupdate.guide.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

/** The start flow as the app joins its screens, from the launcher's Splash on. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the main looper (consent, Remote Config, the 2 s timer, no-fill answers), then starts the screen asked for. */
    private <T extends Activity> ActivityController<T> next(Class<T> screen) {
        // Three seconds covers the 2 s timer with some slack. idleFor advances the looper's clock,
        // so no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The Intent is read from the application rather than from one activity, so a start from
        // any screen is caught. Reading consumes it, so a second call sees the following start or
        // null.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private void allFilesAccess(int mode) {
        // Sets the all-files access app-op for this package's uid: MODE_ALLOWED means access is
        // held, and MODE_DEFAULT means it has not been granted yet.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /**
     * Sets up a returning user, with "en" chosen, the guide done and access held, so Splash should
     * route through PermissionActivity on to Home without any tap.
     */
    private Home_Activity laterStart() {
        Ads_Const.setlanguagedone(app, true);
        Ads_Const.set_languages(app, "en");
        Ads_Const.setis_guildeDONE(app, true);
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        Robolectric.buildActivity(Splash_Activity.class).setup();
        // The permission screen is still passed through; with access held, it forwards to Home on
        // its own.
        next(PermissionActivity.class);
        return next(Home_Activity.class).get();
    }

    /**
     * Both the shimmer placeholder and the ad container must be hidden, so neither an ad nor a
     * loading state remains on the screen.
     */
    private static void assertNoAdLeft(Activity screen) {
        assertEquals(View.GONE, screen.findViewById(R.id.fl_shimemr).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.addcontain).getVisibility());
    }

    /**
     * Returns the resource id the ImageView's current drawable was created from, which tells the
     * selected icon from the unselected one.
     */
    private static int drawn(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstStartGoesThroughLanguageGuideAndPermissionToHomeInTheChosenLanguage() {
        // Access is not held yet, so this start must reach the permission screen and wait there.
        allFilesAccess(AppOpsManager.MODE_DEFAULT);
        Robolectric.buildActivity(Splash_Activity.class).setup();

        OneTimeLanguageActivity language = next(OneTimeLanguageActivity.class).get();
        assertNoAdLeft(language);
        // Done before any pick must show a toast and start nothing.
        language.findViewById(R.id.iv_done).performClick();
        assertEquals("Please select language first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Tapping Hindi restyles its row and icon as selected and turns English's icon to
        // unselected.
        language.findViewById(R.id.rlHindi).performClick();
        assertEquals(R.drawable.languageborder_select,
                shadowOf(language.findViewById(R.id.rlHindi).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.icon_round_select, drawn(language.findViewById(R.id.iv_hindi)));
        assertEquals(R.drawable.icon_round_unselect, drawn(language.findViewById(R.id.iv_eng)));
        language.findViewById(R.id.iv_done).performClick();

        GuideActivity guide = next(GuideActivity.class).get();
        // Runs the looper one more second before checking that no ad view remains on the guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNoAdLeft(guide);
        View nextButton = guide.findViewById(R.id.rl_next);
        // Two Next taps move the pager from page 0 to page 2; the third tap, on the last page,
        // leaves the guide.
        nextButton.performClick();
        nextButton.performClick();
        assertEquals(2, ((ViewPager) guide.findViewById(R.id.view_pager)).getCurrentItem());
        nextButton.performClick();

        ActivityController<PermissionActivity> permission = next(PermissionActivity.class);
        // On this host the tap sends the user to the all-files access settings. Access is granted
        // there, and resuming the screen must then lead to Home.
        permission.get().findViewById(R.id.lin_done).performClick();
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(app).getNextStartedActivity().getAction());
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // pause then resume stands for the return from the settings screen, after which the
        // permission screen must start Home.
        permission.pause().resume();

        Home_Activity home = next(Home_Activity.class).get();
        // the gate is done with: Back from Home cannot land on it and reopen Home
        assertTrue(permission.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNoAdLeft(home);
        // The tile's first child is its label. It must show the Hindi string, which proves Home
        // was built in the chosen locale.
        TextView installed = (TextView) ((ViewGroup) home.findViewById(R.id.rlInstallApps)).getChildAt(0);
        assertEquals("इंस्टॉल किए गए ऐप्स", installed.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rvpendingupdate).getVisibility());
    }

    @Test
    public void languageInlineBannerThatFailsLeavesTheSecondBannerInPlace() {
        // With ads on and the language native ad switched off, the screen is built directly. The
        // banner host holds two children: the first, inline, is hidden when it fails to load,
        // while the second stays visible.
        Ads_Const.set_ads_status(app, "on");
        Ads_Const.set_Is_language_Native(app, "false");
        OneTimeLanguageActivity language = Robolectric.buildActivity(OneTimeLanguageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup banners = language.findViewById(R.id.banner_native);
        assertEquals(View.VISIBLE, banners.getVisibility());
        assertEquals(2, banners.getChildCount());
        assertEquals(View.GONE, banners.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, banners.getChildAt(1).getVisibility());
    }

    @Test
    public void laterStartSkipsThePermissionScreenWhenAccessIsHeld() {
        // Nothing further is started, which shows Home is the end of this route.
        Home_Activity home = laterStart();
        assertFalse(home.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offlineHomeKeepsItsTilesOnScreen() {
        // The internet flag is on but there is no active network. getGlobalVisibleRect returns
        // true only while part of the tile is on screen.
        Ads_Const.setInternet(app, true);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Home_Activity home = laterStart();
        assertTrue(home.findViewById(R.id.rlInstallApps).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void guideSkipMarksTheGuideDoneAndGoesHome() {
        // The language is done but the guide is not, so Splash goes to the guide. Skip must store
        // the guide as done, finish the guide and start Home once.
        Ads_Const.setlanguagedone(app, true);
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        Robolectric.buildActivity(Splash_Activity.class).setup();
        GuideActivity guide = next(GuideActivity.class).get();
        guide.findViewById(R.id.tv_skip).performClick();
        assertTrue(Ads_Const.getis_guildeDone(app));
        assertTrue(guide.isFinishing());
        next(Home_Activity.class);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The system's answer to the storage request that a tap on the permission screen starts. */
    private void answerStorageRequest(ActivityController<PermissionActivity> permission, int result) {
        // Below Android 11 the tap asks for runtime permissions, which Robolectric records as a
        // started ACTION_REQUEST_PERMISSIONS Intent.
        permission.get().findViewById(R.id.lin_done).performClick();
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertTrue(Arrays.asList(names).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Granting the names in the shadow first makes later permission checks agree with the
        // result that is delivered.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(names);
        }
        // Delivers the same answer for every requested name through the activity result path, then
        // idles so the screen can act on it.
        StoreFixture.answerPermissions(permission.get(), request, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void belowAndroid11ADeniedStorageRequestKeepsTheDataAndTheNextTapAsksAgain() {
        Ads_Const.setlanguagedone(app, true);
        Ads_Const.setis_guildeDONE(app, true);
        // this host runs Android 15 alone; the app reads the version from SDK_INT
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so it is changed by reflection and put back in the
        // finally block to keep later tests at the host's level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            ActivityController<PermissionActivity> permission = Robolectric.buildActivity(PermissionActivity.class).setup();
            // A denial must not clear app data, must keep the guide-done flag and must start
            // nothing. The next tap asks again, and a grant then opens Home and finishes the gate.
            answerStorageRequest(permission, PackageManager.PERMISSION_DENIED);
            assertFalse(shadowOf(app.getSystemService(ActivityManager.class)).isApplicationUserDataCleared());
            assertTrue(Ads_Const.getis_guildeDone(app));
            assertNull(shadowOf(app).getNextStartedActivity());

            answerStorageRequest(permission, PackageManager.PERMISSION_GRANTED);
            assertEquals(Home_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertTrue(permission.get().isFinishing());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void offlineDialogSkipRoutesOnAndConnectOpensTheConnectivitySettings() {
        Ads_Const.setlanguagedone(app, true);
        Ads_Const.setis_guildeDONE(app, true);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Kept so the network can be restored before the second Splash gets the result from
        // settings.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, Splash shows the offline dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Robolectric.buildActivity(Splash_Activity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Skip closes the dialog and lets routing go on to the permission screen.
        dialog.findViewById(R.id.skip).performClick();
        assertFalse(dialog.isShowing());
        next(PermissionActivity.class);

        // The second round runs with the internet flag stored as false.
        Ads_Const.setInternet(app, false);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        // Connect closes the dialog and opens the connectivity panel. The network is then brought
        // back and the panel's result delivered, after which Splash must route on.
        dialog.findViewById(R.id.connect).performClick();
        assertFalse(dialog.isShowing());
        Intent panel = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, panel.getAction());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        shadowOf(splash).receiveResult(panel, Activity.RESULT_OK, null);
        next(PermissionActivity.class);
    }

    @Test
    public void deviceInfoTileOpensTheAboutPhoneSettings() {
        laterStart().findViewById(R.id.rlDeviceinfo).performClick();
        assertEquals(Settings.ACTION_DEVICE_INFO_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void homeBackAsksForARatingStarsLeadToRateOrFeedbackAndLaterBacksExit() {
        Home_Activity home = laterStart();
        // The first Back on Home shows the rating dialog instead of leaving.
        home.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        View[] stars = {rating.findViewById(R.id.star), rating.findViewById(R.id.star1),
                rating.findViewById(R.id.star2), rating.findViewById(R.id.star3), rating.findViewById(R.id.star4)};
        // stars[2] is the third star. The stars up to it fill and the later ones stay empty, and a
        // rating that low hides rate app.
        stars[2].performClick();
        assertEquals(R.drawable.fill_star, drawn(stars[2]));
        assertEquals(R.drawable.icon_star, drawn(stars[3]));
        assertEquals(View.GONE, rating.findViewById(R.id.rateapp).getVisibility());
        rating.findViewById(R.id.feedback).performClick();
        assertFalse(rating.isShowing());

        Dialog feedback = ShadowDialog.getLatestDialog();
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Some Text", ((EditText) feedback.findViewById(R.id.edit_text)).getError().toString());
        // Cancel closes feedback without storing a rating, and the next Back finishes Home.
        feedback.findViewById(R.id.cancle).performClick();
        assertFalse(feedback.isShowing());
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // Backs 2 and 3, each on a fresh Home, exit at once, and the fourth Back shows the dialog
        // again. The count is therefore kept outside any single Home instance.
        for (int back = 2; back <= 3; back++) {
            Home_Activity again = Robolectric.buildActivity(Home_Activity.class).setup().get();
            again.onBackPressed();
            assertTrue(again.isFinishing());
        }
        home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.onBackPressed();
        rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.star4).performClick();
        assertEquals(R.drawable.fill_star, drawn(rating.findViewById(R.id.star4)));
        assertEquals(View.VISIBLE, rating.findViewById(R.id.rateapp).getVisibility());
        // Rate app with a five-star rating stores rate as true and closes the dialog; the Back
        // that follows then exits.
        rating.findViewById(R.id.rateapp).performClick();
        assertFalse(rating.isShowing());
        assertTrue(Ads_Const.getrate(app));
        // The real in-app review library is asked; with no Play Store on this host it answers an error.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.contains("requestInAppReview")));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void adsAnswerNoAdAndTheHomeTileGateOpensItsScreen() {
        Home_Activity home = laterStart();
        // Resets the shared click counter so the taps below count from 0.
        Ads_Const.btn_click = 0;
        View tile = home.findViewById(R.id.rlInstallApps);
        for (int tap = 1; tap <= 3; tap++) {
            tile.performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            // Taps 1 and 2 open the app list straight away. Tap 3 shows the loading dialog, which
            // closes once idling brings the no-fill answer, and it opens the list too. So every
            // third tap passes through the ad gate, and the counter ends back at 0.
            assertEquals(tap == 3, loading != null && loading.isShowing());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(loading != null && loading.isShowing());
            assertEquals(ApplicationListActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(0, Ads_Const.btn_click);
    }
}
