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

import java.lang.reflect.Method;
import java.util.List;

/** J8 the update service as Splash starts it, its notification, and the tap on it. */
@RunWith(RobolectricTestRunner.class)
public class InquiryServiceTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Test
    public void serviceStoresPendingAppsAndItsNotificationOpensTheirListAfterARestart() throws Exception {
        StoreFixture.installApps();
        StoreFixture.servePages(store.getRoot(), "2.0");
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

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
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(restarted, app.getBaseContext());
        restarted.onCreate();

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppUpdateActivity.class.getName(), tap.getComponent().getClassName());
        AppUpdateActivity updates = Robolectric.buildActivity(AppUpdateActivity.class, tap).setup().get();
        StoreFixture.waitFor(() -> updates.rvLoading.getVisibility() == View.GONE);
        assertEquals(1, updates.applicationAdapter.getCount());
        assertEquals("Fresh", updates.applicationAdapter.myappsList.get(0).getAppName());
    }

    @Test
    public void aSecondStartReplaysTheStoredAppsWithoutRepeatingThem() throws Exception {
        StoreFixture.installApps();
        StoreFixture.servePages(store.getRoot(), "2.0");
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        InquiryService service = Robolectric.buildService(InquiryService.class).create().startCommand(0, 1).get();
        StoreFixture.waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty());

        service.onStartCommand(new Intent(app, InquiryService.class), 0, 2);

        assertEquals(List.of(FRESH), MyAppOpen.getInstance().getLatestVersionList());
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("1 apps have a new version", shadowOf(notification).getContentText().toString());
    }
}
