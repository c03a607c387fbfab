/*
 * Checks the duplicate photo scan end to end. BMP and PNG files are written into the emulated DCIM
 * folder, the scan is started from Home's tile, and the test follows the Intent it starts to
 * either the duplicate list or the empty screen. Scans run on real threads, so waitFor alternates
 * idling the main looper with short sleeps until a started Intent appears. One test lowers SDK_INT
 * to walk the runtime-permission route instead of all-files access.
 */
package com.software.update.phoneupdate.dublicatephotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.activities.Home_Activity;
import com.software.update.phoneupdate.activities.StoreFixture;
import com.software.update.phoneupdate.dublicatephotos.activity.NoImageDuplicateActivity;
import com.software.update.phoneupdate.junkfile.utilts.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DuplicateImageActivityTest {

    /**
     * Set again in setUp before each test.
     */
    private Application app;
    private File dcim;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // all-files access held
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The test images go into DCIM on the emulated external storage, the folder the scan is
        // expected to search.
        dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
    }

    /** A 40x40 BMP (over 3000 bytes, so compared by samples); the top row is stored last. */
    private File bmp(String name, int topLeft) throws IOException {
        // The same size and type give every file the same byte length; only the first pixel can
        // differ.
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        // A topLeft of 0 leaves the image all black, so two such files are identical. Any other
        // value changes one pixel while the length stays the same.
        image.setRGB(0, 0, topLeft);
        File file = new File(dcim, name);
        ImageIO.write(image, "bmp", file);
        return file;
    }

    private Home_Activity scanFromHome() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        // Two taps: the first starts the scan, and the second, made while it runs, must show the
        // scan_wait toast.
        home.findViewById(R.id.rlDuplicatePhoto).performClick();
        home.findViewById(R.id.rlDuplicatePhoto).performClick();
        assertEquals(home.getString(R.string.scan_wait), ShadowToast.getTextOfLatestToast());
        return home;
    }

    private Intent nextStarted() throws Exception {
        // Waits because the scan finishes on a background thread before the next screen is
        // started.
        return waitFor(() -> shadowOf(app).getNextStartedActivity());
    }

    private static <T> T waitFor(Callable<T> value) throws Exception {
        // The limit is 20 s, twice StoreFixture.waitFor's 10 s, to leave room for the scan; a
        // Callable lets the check throw.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = value.call();
            // Any non-null value ends the wait, and null means the Intent has not arrived yet.
            if (t != null) {
                return t;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void scanShowsTheIdenticalPairAndDeletesTheTickedCopy() throws Exception {
        File a = bmp("a.bmp", 0);
        File b = bmp("b.bmp", 0);
        File c = bmp("c.bmp", 0xFF0000);
        // c has the same length as a, so size alone cannot pair them; the scan has to tell them
        // apart by content.
        assertEquals(a.length(), c.length());
        // A PNG with no partner checks that single files are left out.
        ImageIO.write(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB), "png", new File(dcim, "lone.png"));

        scanFromHome();
        Intent intent = nextStarted();
        assertEquals(DuplicateImageActivity.class.getName(), intent.getComponent().getClassName());
        DuplicateImageActivity screen = Robolectric.buildActivity(DuplicateImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView groups = screen.findViewById(R.id.my_recycler_view);
        // Only a and b form a set, so there is exactly one group.
        assertEquals(1, groups.getAdapter().getItemCount());
        View row = groups.getLayoutManager().findViewByPosition(0);
        assertEquals(screen.getString(R.string.dublicate_set) + " 1",
                ((TextView) row.findViewById(R.id.section_label)).getText().toString());
        // the row shows its own pair's size, also after its cells are bound again
        String pairSize = Const.formatfilesize(a.length() + b.length());
        assertEquals(pairSize, ((TextView) row.findViewById(R.id.tvtotalsize)).getText().toString());
        // Rebinding every row checks that the size text stays the same on a second bind.
        groups.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        row = groups.getLayoutManager().findViewByPosition(0);
        assertEquals(pairSize, ((TextView) row.findViewById(R.id.tvtotalsize)).getText().toString());
        RecyclerView grid = row.findViewById(R.id.item_recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        View first = grid.getLayoutManager().findViewByPosition(0);
        View second = grid.getLayoutManager().findViewByPosition(1);
        File kept = new File(((TextView) first.findViewById(R.id.path)).getText().toString());
        File copy = new File(((TextView) second.findViewById(R.id.path)).getText().toString());
        // Either file may be listed first; the check accepts both orders and records which one is
        // kept.
        assertTrue((kept.equals(a) && copy.equals(b)) || (kept.equals(b) && copy.equals(a)));
        // The first copy starts unticked and, as the next steps show, the second starts ticked, so
        // by default the later copy is the one offered for deletion.
        assertFalse(((CheckBox) first.findViewById(R.id.checked)).isChecked());

        // the thumbnail offers to open the file through the FileProvider
        first.findViewById(R.id.rlCard).performClick();
        // The click starts a chooser whose EXTRA_INTENT holds the view Intent, and that Intent's
        // content URI must use the app's FileProvider authority.
        Intent open = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.software.update.phoneupdate.provider", open.getData().getAuthority());

        // nothing ticked: toast, no confirmation
        second.findViewById(R.id.checked).performClick();
        screen.findViewById(R.id.tvCleanUp).performClick();
        assertEquals(screen.getString(R.string.cannot_delete), ShadowToast.getTextOfLatestToast());
        // Ticking the second copy again restores the default before the real clean-up.
        second.findViewById(R.id.checked).performClick();

        screen.findViewById(R.id.tvCleanUp).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming deletes the ticked file in the background, then starts the empty screen and
        // finishes this one.
        confirm.findViewById(R.id.submit).performClick();
        Intent done = nextStarted();

        assertEquals(NoImageDuplicateActivity.class.getName(), done.getComponent().getClassName());
        assertFalse(copy.exists());
        // The kept copy stays, and so does c, which only matched the pair by size.
        assertTrue(kept.exists() && c.exists());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void belowAndroid11StorageIsAskedForOnceThePhoneStateRequestIsAnsweredAndADenialKeepsTheData() {
        // this host runs Android 15 alone; the app reads the version from SDK_INT
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
            home.findViewById(R.id.rlDuplicatePhoto).performClick();
            // Below Android 11 the tile first asks for READ_PHONE_STATE alone.
            Intent phoneState = shadowOf(home).getNextStartedActivity();
            String[] names = phoneState.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(names));
            // Even a denial of phone state leads on to the storage request.
            StoreFixture.answerPermissions(home, phoneState, PackageManager.PERMISSION_DENIED);
            Intent storage = shadowOf(home).getNextStartedActivity();
            assertTrue(Arrays.asList(storage.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                    .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
            // a denial keeps the app's data
            StoreFixture.answerPermissions(home, storage, PackageManager.PERMISSION_DENIED);
            assertFalse(shadowOf(app.getSystemService(ActivityManager.class)).isApplicationUserDataCleared());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void noDuplicatesShowsToastAndTheEmptyScreen() throws Exception {
        // Same length but a different first pixel, so these two form no duplicate pair.
        bmp("a.bmp", 0);
        bmp("c.bmp", 0xFF0000);

        scanFromHome();
        Intent intent = nextStarted();
        // With no pair found, the scan shows the no_file_found toast and starts the empty screen.
        assertEquals(app.getString(R.string.no_file_found), ShadowToast.getTextOfLatestToast());
        assertEquals(NoImageDuplicateActivity.class.getName(), intent.getComponent().getClassName());

        NoImageDuplicateActivity none = Robolectric.buildActivity(NoImageDuplicateActivity.class, intent).setup().get();
        // Back from the empty screen starts Home instead of only finishing.
        none.onBackPressed();
        assertEquals(Home_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
