/*
 * Builds test input used across tests. It registers four apps and a home screen that accepts badge
 * counts in Robolectric's package manager, writes store pages as local files and points the
 * store.details.url system property at them. It also offers helpers that wait on background work,
 * answer permission requests and follow a started Intent to the next screen. installApps and
 * servePages must run before the screen under test is built so that it finds the apps and the
 * pages.
 */
package com.software.update.phoneupdate.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Test input: apps in Robolectric's package manager and the store pages for them, served as file:
 * pages. Fresh has a newer store version, Same the installed one, Gone no page (unpublished); Sys is
 * a system app.
 */
public class StoreFixture {
    /**
     * servePages writes pages only for FRESH and SAME, so GONE and SYS have none.
     */
    public static final String FRESH = "com.example.fresh", SAME = "com.example.same",
            GONE = "com.example.gone", SYS = "com.example.sys";

    public static void installApps() {
        // The last argument is the install day, so the apps are ordered by install time: SAME on
        // day 1, GONE on 2, FRESH on 3 and SYS on 4.
        install(FRESH, "Fresh", "1.0", 0, 3);
        install(SAME, "Same", "3.1", 0, 1);
        install(GONE, "Gone", "5.0", 0, 2);
        install(SYS, "Sys", "7.0", ApplicationInfo.FLAG_SYSTEM, 4);
        // A home screen that takes badge counts (the broadcast that ShortcutBadger sends by default).
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName home = new ComponentName("com.example.home", "com.example.home.Home");
        ComponentName badges = new ComponentName("com.example.home", "com.example.home.Badges");
        // The home activity must answer MAIN with the HOME and DEFAULT categories to be resolved
        // as the launcher.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addActivityIfNotPresent(home);
        pm.addReceiverIfNotPresent(badges);
        // The add-filter calls declare a checked exception; wrapping it in AssertionError fails
        // the test during setup.
        try {
            pm.addIntentFilterForActivity(home, filter);
            pm.addIntentFilterForReceiver(badges, new IntentFilter("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Registers one installed package with a launcher activity named pkg.Main, so the package
     * shows up both as installed and as launchable.
     */
    static void install(String pkg, String label, String version, int flags, int day) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.nonLocalizedLabel = label;
        app.flags = flags;
        // Both source paths point to the same base.apk inside the package's directory.
        app.sourceDir = app.publicSourceDir = "/data/app/" + pkg + "/base.apk";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        // The day is turned into milliseconds from the epoch, so day 3 gives 259,200,000. Setting
        // the last update equal to the first install makes the package look never updated.
        info.firstInstallTime = day * 86_400_000L;
        info.lastUpdateTime = info.firstInstallTime;
        info.applicationInfo = app;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            pm.addIntentFilterForActivity(main, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Writes the store pages into dir and points store.details.url at them. */
    public static void servePages(File dir, String freshStoreVersion) throws Exception {
        page(dir, FRESH, freshStoreVersion);
        page(dir, SAME, "3.1");
        // dir.toURI() ends with a separator, so this yields a file: pattern in which %s is
        // replaced by a package name to reach that package's page. GONE has no file, so its lookup
        // finds nothing.
        System.setProperty("store.details.url", dir.toURI() + "%s.html");
    }

    static void page(File dir, String pkg, String version) throws Exception {
        // Each page holds the text Current Version followed by a span with the version. SAME gets
        // 3.1, matching its installed version, and FRESH gets whatever the caller passes.
        Files.write(new File(dir, pkg + ".html").toPath(), ("<html><body><div>Current Version</div>\n<span>"
                + version + "</span></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds (background tasks run on real threads). */
    public static void waitFor(BooleanSupplier condition) {
        // A 10 s limit guards against a condition that never turns true.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Idling runs results the worker threads have posted, and the short sleep gives those
            // threads real time to go on.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs any work posted alongside the condition before the caller checks the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives activity the system's answer to the permission request it started: result for each name. */
    public static void answerPermissions(Activity activity, Intent request, int result) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Every requested name gets the same result; for example, two names with PERMISSION_DENIED
        // give {-1, -1}.
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // RESULT_OK with the names and results extras has the shape of the platform's answer to a
        // permission request.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** The activity that from asked to start, built from that Intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Consumes the activity's next started Intent; a null Intent or a different target fails
        // with whatever was found.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        // setup takes the new screen through create, start and resume before it is returned.
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
    }
}
