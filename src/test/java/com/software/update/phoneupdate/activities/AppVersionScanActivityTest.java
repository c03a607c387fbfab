/*
 * Follows the pending-updates path: the Home tile opens the scan screen, which finishes and opens
 * AppUpdateActivity listing apps whose store version differs. StoreFixture installs the apps and
 * serves store pages with the given version from a per-test folder.
 */
package com.software.update.phoneupdate.activities;

import static com.software.update.phoneupdate.activities.StoreFixture.FRESH;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.adds.Ads_Const;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J7 pending updates: Home tile, the scan, the list of apps with a newer store version. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionScanActivityTest {
    /**
     * A fresh folder per test, handed to StoreFixture.servePages as the place for the served
     * pages.
     */
    @Rule
    public TemporaryFolder store = new TemporaryFolder();

    @Before
    public void setUp() {
        StoreFixture.installApps();
        // Turns on the pending flag that the Home tile's visibility is asserted against in scan().
        Ads_Const.setisPending(RuntimeEnvironment.getApplication(), "true");
    }

    /**
     * Asserts the tile is visible, taps it, waits until the scan screen finishes itself, then
     * returns the AppUpdateActivity it started.
     */
    static AppUpdateActivity scan() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        View tile = home.findViewById(R.id.rvpendingupdate);
        assertEquals(View.VISIBLE, tile.getVisibility());
        tile.performClick();
        AppVersionScanActivity scan = StoreFixture.next(home, AppVersionScanActivity.class);
        StoreFixture.waitFor(scan::isFinishing);
        return StoreFixture.next(scan, AppUpdateActivity.class);
    }

    @Test
    public void scanListsTheAppsWithANewerStoreVersionAndARowOpensAppInfo() throws Exception {
        StoreFixture.servePages(store.getRoot(), "2.0");
        AppUpdateActivity updates = scan();
        // The list is read only after the loading view is gone, because the version checks
        // complete in the background.
        StoreFixture.waitFor(() -> updates.rvLoading.getVisibility() == View.GONE);

        assertEquals(1, updates.applicationAdapter.getCount());
        RecyclerView rv = updates.recyclerviewupdatedList;
        // Measure and layout make the RecyclerView bind view holders. Without them
        // findViewHolderForAdapterPosition returns null.
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        TextView label = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtupdate);
        assertEquals("New update available", label.getText().toString());
        label.performClick();
        Intent intent = shadowOf(updates).getNextStartedActivity();
        assertEquals(ApplicationInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The row passes the package name, not a serialized model, under the "MYAppModel" extra.
        assertEquals(FRESH, intent.getStringExtra("MYAppModel"));
    }

    @Test
    public void noNewerVersionShowsTheEmptyState() throws Exception {
        // Serving the same "1.0" the apps have leaves nothing to update, so the empty-list views
        // show.
        StoreFixture.servePages(store.getRoot(), "1.0");
        AppUpdateActivity updates = scan();

        assertEquals(View.VISIBLE, updates.findViewById(R.id.rlEmptyList).getVisibility());
        assertEquals(View.VISIBLE, updates.findViewById(R.id.textView).getVisibility());
    }
}
