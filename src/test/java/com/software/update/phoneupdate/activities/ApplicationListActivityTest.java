/*
 * Covers the installed, system and uninstall lists, each opened from its own Home tile over apps
 * installed by StoreFixture. It checks row contents, name search, the sort dialog and the
 * uninstall intent. The helpers wait for loading and force a layout so rows can be read by
 * position.
 */
package com.software.update.phoneupdate.activities;

import static com.software.update.phoneupdate.activities.StoreFixture.FRESH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.models.MyAppModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J3 installed apps, J4 system apps, J5 uninstall: each from its Home tile. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationListActivityTest {

    @Before
    public void setUp() {
        StoreFixture.installApps();
    }

    /**
     * Waits for llBody to become visible, which marks the end of loading, then lays out the list
     * at 1080x1920 so row() finds bound holders.
     */
    static ApplicationListActivity open(int tile) {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.findViewById(tile).performClick();
        ApplicationListActivity list = StoreFixture.next(home, ApplicationListActivity.class);
        StoreFixture.waitFor(() -> list.llBody.getVisibility() == View.VISIBLE);
        list.rvlist.measure(1080, 1920);
        list.rvlist.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Reads the adapter's current list, so the result reflects search filtering and sorting, not
     * what is installed.
     */
    static List<String> names(ApplicationListActivity list) {
        List<String> names = new ArrayList<>();
        for (MyAppModel m : list.applicationAdapter.myappsList) {
            names.add(m.getAppName());
        }
        return names;
    }

    static TextView row(ApplicationListActivity list, int position, int id) {
        return list.rvlist.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void installedAppsListUserAppsAndSearchFiltersByName() {
        ApplicationListActivity list = open(R.id.rlInstallApps);

        assertEquals("Installed Apps", ((TextView) list.findViewById(R.id.textview)).getText().toString());
        // User apps only, sorted A to Z, including the app under test ("Phone Update").
        assertEquals(List.of("Fresh", "Gone", "Phone Update", "Same"), names(list));
        assertEquals("Fresh", row(list, 0, R.id.tvRowTitle).getText().toString());
        assertEquals(FRESH, row(list, 0, R.id.tvRowPackageName).getText().toString());
        assertEquals("1.0", row(list, 0, R.id.tvRowVersion).getText().toString());
        assertEquals("Update", row(list, 0, R.id.txtupdate).getText().toString());

        EditText search = list.findViewById(R.id.edittext);
        // "SA" matches "Same" only, so the filter ignores case and matches substrings of the name.
        search.setText("SA");
        assertEquals(List.of("Same"), names(list));
        // A query matching nothing shows the no_data toast.
        search.setText("nothing like it");
        assertEquals(list.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortDialogResortsAndKeepsTheChoice() {
        ApplicationListActivity list = open(R.id.rlInstallApps);

        list.findViewById(R.id.ivsorting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog closes on a choice, and the list is re-sorted at once.
        dialog.findViewById(R.id.romanReigns).performClick();
        assertEquals(List.of("Fresh", "Gone", "Same"), names(list).subList(0, 3));
        assertFalse(dialog.isShowing());

        // Name (Z to A) after a date sort still sorts by name.
        list.findViewById(R.id.ivsorting).performClick();
        // The same Dialog instance is clicked again, so the screen must reshow its one dialog
        // rather than build a new one.
        dialog.findViewById(R.id.randyOrton).performClick();
        assertEquals(List.of("Same", "Phone Update", "Gone", "Fresh"), names(list));

        list.findViewById(R.id.ivsorting).performClick();
        // Reopening the dialog shows the last choice still ticked.
        assertTrue(((CheckBox) dialog.findViewById(R.id.randyOrton)).isChecked());
    }

    @Test
    public void systemAppsListOnlySystemApps() {
        ApplicationListActivity list = open(R.id.rlSystemApps);

        assertEquals("System Apps", ((TextView) list.findViewById(R.id.textview)).getText().toString());
        assertEquals(List.of("Sys"), names(list));
    }

    @Test
    public void uninstallAsksTheSystemToRemoveThePackage() {
        ApplicationListActivity list = open(R.id.rlUnInstallApp);

        assertEquals("Uninstall", row(list, 0, R.id.txtupdate).getText().toString());
        row(list, 0, R.id.txtupdate).performClick();
        // The row's button asks the system to delete: ACTION_DELETE with a package: URI for that
        // app.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals("package:" + FRESH, intent.getDataString());
    }
}
