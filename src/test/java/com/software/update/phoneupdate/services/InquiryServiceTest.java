/*
 * Runs InquiryService under Robolectric against apps installed and store pages served by
 * StoreFixture, then checks what the service leaves behind. That includes rows in DatabaseHelper's
 * update list, the package list held by the MyAppOpen singleton, the notification with its count,
 * and the screen that the notification opens. The service tests wait for the first notification
 * with StoreFixture.waitFor, because the check completes later than startCommand. The last two
 * tests skip the store: storePendingUpdate puts rows straight into the database, and the tests
 * then read the service's updatablePackageNames and availableVersions fields.
 */
package com.software.update.phoneupdate.services;

import static com.software.update.phoneupdate.activities.StoreFixture.FRESH;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.activities.AppUpdateActivity;
import com.software.update.phoneupdate.activities.StoreFixture;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;
import com.software.update.phoneupdate.db.DatabaseHelper;
import com.software.update.phoneupdate.models.MyAppModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/** J8 the update service as Splash starts it, its notification and the tap on it; an app with no version
 * name; stored updates after a schema version bump; a repeated start. */
@RunWith(RobolectricTestRunner.class)
public class InquiryServiceTest {
    /**
     * Gives each test a fresh folder for StoreFixture.servePages to fill, which JUnit deletes
     * after the test.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    /**
     * Writes one row with update status 1 through DatabaseHelper.InsertUpdateList, the same status
     * the first test reads back with GetUpdateList(1).
     */
    private static void storePendingUpdate(String name, String packageName) {
        MyAppModel model = new MyAppModel();
        model.setAppName(name);
        model.setAppPackageName(packageName);
        model.setAppVersion("1.0");
        model.setAppInstallDate(1L);
        model.setAppUpdateDate(2L);
        model.setAppType(1);
        model.setAppUpdateStatus(1);
        new DatabaseHelper(RuntimeEnvironment.getApplication()).InsertUpdateList(model);
    }

    @Test
    public void serviceStoresPendingAppsAndItsNotificationOpensTheirListAfterARestart() throws Exception {
        StoreFixture.installApps();
        // With store pages at version 2.0, exactly one installed app, FRESH, is expected to be
        // pending. With 1.0, as in the next test, none is.
        StoreFixture.servePages(store.getRoot(), "2.0");
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Robolectric only records a started service, so the recorded intent is passed to a
        // ServiceController, which creates the service and delivers the start command.
        app.startService(new Intent(app, InquiryService.class));
        Robolectric.buildService(InquiryService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        StoreFixture.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());

        List<MyAppModel> pending = new DatabaseHelper(app).GetUpdateList(1);
        assertEquals(1, pending.size());
        assertEquals(FRESH, pending.get(0).getAppPackageName());
        assertEquals(List.of(FRESH), MyAppOpen.getInstance().getLatestVersionList());
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("App updates", shadowOf(notification).getContentTitle().toString());
        assertEquals("1 apps have a new version", shadowOf(notification).getContentText().toString());
        assertEquals(R.drawable.logo, notification.getSmallIcon().getResId());

        // The process restarts: a new Application reads the list back from its preferences.
        MyAppOpen restarted = new MyAppOpen();
        // attachBaseContext is protected, so it is called by reflection. This gives the new
        // Application the running app's base context, and with it the same preferences, before
        // onCreate runs.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(restarted, app.getBaseContext());
        restarted.onCreate();

        // getSavedIntent unwraps the notification's PendingIntent, which is then launched as a
        // real activity. The list must show Fresh, and the last broadcast must carry a badge_count
        // of 1.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppUpdateActivity.class.getName(), tap.getComponent().getClassName());
        AppUpdateActivity updates = Robolectric.buildActivity(AppUpdateActivity.class, tap).setup().get();
        StoreFixture.waitFor(() -> updates.rvLoading.getVisibility() == View.GONE);
        assertEquals(1, updates.applicationAdapter.getCount());
        assertEquals("Fresh", updates.applicationAdapter.myappsList.get(0).getAppName());
        List<Intent> badges = shadowOf(app).getBroadcastIntents();
        assertEquals(1, badges.get(badges.size() - 1).getIntExtra("badge_count", -1));
    }

    @Test
    public void noNewerVersionNotifiesACountOfZero() throws Exception {
        StoreFixture.installApps();
        StoreFixture.servePages(store.getRoot(), "1.0");
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

        Robolectric.buildService(InquiryService.class).create().startCommand(0, 1);
        StoreFixture.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());

        assertEquals("0 apps have a new version",
                shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
    }

    @Test
    public void appWithoutVersionNameIsCheckedAndListed() throws Exception {
        StoreFixture.installApps();
        StoreFixture.servePages(store.getRoot(), "2.0");
        // Edits the package manager's stored PackageInfo for FRESH in place, so the service reads
        // a null versionName; the app must still be checked and counted.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(FRESH).versionName = null;
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

        Robolectric.buildService(InquiryService.class).create().startCommand(0, 1);
        StoreFixture.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());

        assertEquals(List.of(FRESH), MyAppOpen.getInstance().getLatestVersionList());
        assertEquals("1 apps have a new version",
                shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
    }

    @Test
    public void storedUpdatesSurviveASchemaVersionBump() {
        storePendingUpdate("Alpha", "com.example.alpha");
        // An install whose schema already has the status column, as after any later version bump
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(DatabaseHelper.DATABASE_NAME, 0, null);
        db.setVersion(3);
        db.close();

        InquiryService service = Robolectric.buildService(InquiryService.class).create().startCommand(0, 1).get();

        assertEquals(List.of("com.example.alpha"), service.updatablePackageNames);
    }

    @Test
    public void secondStartDoesNotRepeatStoredUpdates() {
        storePendingUpdate("Alpha", "com.example.alpha");
        storePendingUpdate("Beta", "com.example.beta");

        // Both start commands go to the same service instance, so each list must hold each stored
        // package once rather than twice.
        ServiceController<InquiryService> controller = Robolectric.buildService(InquiryService.class).create();
        controller.startCommand(0, 1);
        controller.startCommand(0, 2);

        InquiryService service = controller.get();
        assertEquals(Arrays.asList("com.example.alpha", "com.example.beta"), service.updatablePackageNames);
        assertEquals(2, service.availableVersions.size());
        assertEquals(Arrays.asList("com.example.alpha", "com.example.beta"),
                MyAppOpen.getInstance().getLatestVersionList());
    }
}
