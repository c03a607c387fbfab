/*
 * Exercises the app info screen's background store check for four outcomes: newer version, same
 * version, page missing, and no network. It also covers a store that answers slowly. Pages come
 * from StoreFixture with store version "2.0" unless a test redirects the store.details.url
 * property to its own socket.
 */
package com.software.update.phoneupdate.activities;

import static com.software.update.phoneupdate.activities.StoreFixture.FRESH;
import static com.software.update.phoneupdate.activities.StoreFixture.GONE;
import static com.software.update.phoneupdate.activities.StoreFixture.SAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.widget.TextView;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.db.DatabaseHelper;
import com.software.update.phoneupdate.models.MyAppModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** J6 App info: the store check for new update, no update, unpublished, offline. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationInfoActivityTest {
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        StoreFixture.installApps();
        StoreFixture.servePages(store.getRoot(), "2.0");
    }

    /**
     * Opens the info screen directly with the package name in the "MYAppModel" extra, skipping the
     * list.
     */
    static ApplicationInfoActivity info(String pkg) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplicationInfoActivity.class)
                .putExtra("MYAppModel", pkg);
        return Robolectric.buildActivity(ApplicationInfoActivity.class, intent).setup().get();
    }

    /** Waits for the store check that the screen runs in the background. */
    static ApplicationInfoActivity checked(ApplicationInfoActivity info) {
        StoreFixture.waitFor(() -> info.asyncVersionChecker.getStatus() != AsyncTask.Status.RUNNING);
        return info;
    }

    static String text(ApplicationInfoActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    @Test
    public void rowOpensAppInfoShowingTheNewStoreVersionAndUpdateOpensTheStore() {
        ApplicationListActivity list = ApplicationListActivityTest.open(R.id.rlInstallApps);
        ApplicationListActivityTest.row(list, 0, R.id.txtupdate).performClick();
        ApplicationInfoActivity info = checked(StoreFixture.next(list, ApplicationInfoActivity.class));

        assertEquals("Fresh", text(info, R.id.txtappanme));
        assertEquals("Current Version:1.0", text(info, R.id.tvCurrentVersion));
        assertEquals("New update available", text(info, R.id.tvCheckUpdate));
        assertEquals("Update Now 2.0", text(info, R.id.btnUpdateChecker));

        info.findViewById(R.id.btnUpdateChecker).performClick();
        assertEquals("market://details?id=" + FRESH, shadowOf(info).getNextStartedActivity().getDataString());
    }

    @Test
    public void appWithoutVersionNameStillGetsTheStoreVersion() {
        // Clears versionName on the installed package so the screen must cope with a null current
        // version and still show the store's.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(FRESH).versionName = null;
        assertEquals("Update Now 2.0", text(checked(info(FRESH)), R.id.btnUpdateChecker));
    }

    @Test
    public void sameStoreVersionMeansNoUpdate() {
        ApplicationInfoActivity info = checked(info(SAME));

        assertEquals("No update available", text(info, R.id.tvCheckUpdate));
        assertEquals("No update available", text(info, R.id.btnUpdateChecker));
    }

    /**
     * A pending row with status 1 is stored first. A missing store page must mark the app
     * unpublished and delete that row, leaving GetUpdateList(1) empty.
     */
    @Test
    public void missingStorePageMeansUnpublishedAndDropsThePendingRow() {
        MyAppModel pending = new MyAppModel();
        pending.setAppName("Gone");
        pending.setAppPackageName(GONE);
        pending.setAppUpdateStatus(1);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.InsertUpdateList(pending);

        ApplicationInfoActivity info = checked(info(GONE));

        assertEquals("App is unpublished", text(info, R.id.tvCheckUpdate));
        assertTrue(db.GetUpdateList(1).isEmpty());
    }

    @Test
    public void slowStoreLeavesTheScreenFreeUntilItAnswers() throws Exception {
        // Port 0 lets the OS pick a free port. The property is the one AsynCheckVersion formats
        // with the package name, so the request arrives at this socket.
        try (ServerSocket store = new ServerSocket(0)) {
            System.setProperty("store.details.url", "http://localhost:" + store.getLocalPort() + "/%s");
            ApplicationInfoActivity info = info(FRESH);
            // Asserted before the socket is accepted, so the screen has already been created and
            // drawn while the request is still unanswered.
            assertEquals("Check Update", text(info, R.id.btnUpdateChecker));
            try (Socket asked = store.accept()) {
                // An HTTP/1.0 reply with no length ends when the socket closes at the end of
                // try-with-resources. The text after "Current Version" then yields "2.0".
                asked.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n<div>Current Version</div><span>2.0</span>"
                        .getBytes(StandardCharsets.UTF_8));
            }
            assertEquals("Update Now 2.0", text(checked(info), R.id.btnUpdateChecker));
        }
    }

    @Test
    public void offlineShowsTheInternetToast() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection, so the screen shows the internet toast and
        // the button keeps its initial text.
        shadowOf(cm).setActiveNetworkInfo(null);

        ApplicationInfoActivity info = info(FRESH);

        assertEquals(info.getString(R.string.internet), ShadowToast.getTextOfLatestToast());
        assertEquals("Check Update", text(info, R.id.btnUpdateChecker));
    }
}
