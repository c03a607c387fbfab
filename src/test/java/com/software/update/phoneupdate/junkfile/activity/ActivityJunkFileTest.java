/*
 * Drives the junk-file screen end to end: each test writes files of chosen sizes into the emulated
 * external storage and Downloads folders, opens ActivityJunkFile, waits for the scan to end and
 * then works the rows' check boxes and the clean button. It checks the total label, which files
 * survive and which screen is started next. waitFor advances both wall time and the main looper,
 * because scan and clean results arrive over time. box looks rows up by their visible title, so it
 * only finds rows currently attached to the list; the tall screen in @Config keeps more rows
 * attached.
 */
package com.software.update.phoneupdate.junkfile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.activities.Home_Activity;
import com.software.update.phoneupdate.junkfile.activity.answer.AnswerAcitvity;
import com.software.update.phoneupdate.junkfile.widget.ActiveExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ActivityJunkFileTest {

    /**
     * Polls for up to 20 seconds of wall time. Each round first fails the test if the deadline has
     * passed, then runs 50 ms of main-looper time and sleeps 20 ms so other threads can progress.
     * A condition that is already true returns at once, without any wait.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Creates the folder if needed, then sets the file's length to exactly size bytes without
     * writing any content, resizing an existing file. For example, 10L << 20 is 10,485,760 bytes,
     * which the screen shows as 10 MB.
     */
    private static File write(File dir, String name, long size) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.setLength(size);
        }
        return file;
    }

    private static File root() {
        return Environment.getExternalStorageDirectory();
    }

    private static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /** Runs the four scans and lets the groups finish expanding. */
    private static ActivityJunkFile scanned(Intent intent) throws InterruptedException {
        // The scan counts as over when the scanning view is GONE, or when the activity is
        // finishing, which happens when nothing is found (see the last test). The extra second of
        // looper time then runs the group expand animations.
        ActivityJunkFile junk = Robolectric.buildActivity(ActivityJunkFile.class, intent).setup().get();
        waitFor(() -> junk.findViewById(R.id.rvscanning).getVisibility() == View.GONE || junk.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return junk;
    }

    /** The check box of the list row titled name. */
    private static CheckBox box(ActivityJunkFile junk, String name) {
        // Group rows carry item_header_name and child rows carry tvName. The group's check box is
        // ckHeader and a child's is ckItem. A row that is scrolled out is not a child of the list,
        // so it ends in the AssertionError below.
        ViewGroup list = junk.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.item_header_name);
            if (title == null) {
                title = row.findViewById(R.id.tvName);
            }
            // contentEquals compares against any CharSequence, so a styled title still matches its
            // plain text.
            if (title != null && name.contentEquals(title.getText())) {
                CheckBox box = row.findViewById(R.id.ckHeader);
                return box != null ? box : row.findViewById(R.id.ckItem);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void tick(ActivityJunkFile junk, String name) {
        box(junk, name).performClick();
        // Idling runs whatever the click posted to the main thread, so the next assertion sees the
        // updated check boxes and total.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String total(ActivityJunkFile junk) {
        // Joins the number and its unit, giving for example "2 KB" for the 2048-byte APK.
        return ((TextView) junk.findViewById(R.id.tvTotalCache)).getText() + " "
                + ((TextView) junk.findViewById(R.id.tvType)).getText();
    }

    @Test
    public void cleansTheTickedFilesThenShowsTheResultAndGoesHome() throws Exception {
        // One file per group. The 2048-byte APK is ticked by default, while the 10 MiB file and
        // the 500-byte download start unticked. So the first total is 2 KB, and after ticking
        // big.bin it is 10 MiB plus 2 KB, still shown as 10 MB.
        File apk = write(root(), "old.apk", 2048);
        File large = write(root(), "big.bin", 10L << 20);
        File download = write(downloads(), "note.txt", 500);

        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        // Opens the junk screen from the home screen's tile, as a user would, and reuses the
        // intent that the click started.
        home.findViewById(R.id.rlJunkFile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityJunkFile.class.getName(), open.getComponent().getClassName());
        ActivityJunkFile junk = scanned(open);

        assertTrue(box(junk, "Obsolete APKs").isChecked());
        assertFalse(box(junk, "Downloaded Files").isChecked());
        assertFalse(box(junk, "Large Files").isChecked());
        assertEquals("2 KB", total(junk));
        tick(junk, "big.bin");
        assertEquals("10 MB", total(junk));

        // Clean shows the cleaning view at once. The activity finishes only after deleting, and
        // only the ticked APK and big.bin are gone.
        junk.findViewById(R.id.tvCleanUp).performClick();
        assertEquals(View.VISIBLE, junk.findViewById(R.id.cleanJunkFileView).getVisibility());
        waitFor(junk::isFinishing);
        assertFalse(apk.exists());
        assertFalse(large.exists());
        assertTrue(download.exists());

        Intent result = shadowOf(junk).getNextStartedActivity();
        assertEquals(AnswerAcitvity.class.getName(), result.getComponent().getClassName());
        AnswerAcitvity answer = Robolectric.buildActivity(AnswerAcitvity.class, result).setup().get();
        // Robolectric's window session never reports the window shown, and Lottie plays only then
        answer.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        assertEquals(answer.getString(R.string.junk_files),
                ((TextView) answer.findViewById(R.id.tv_toolbar)).getText().toString());
        assertEquals(answer.getString(R.string.clean_result),
                ((TextView) answer.findViewById(R.id.tv_title)).getText().toString());
        // The result screen starts Home_Activity on its own after a while. The Lottie composition
        // is awaited last; it depends on the visibility dispatched above.
        waitFor(() -> shadowOf(answer).peekNextStartedActivity() != null);
        assertEquals(Home_Activity.class.getName(),
                shadowOf(answer).getNextStartedActivity().getComponent().getClassName());
        LottieAnimationView congratulation = answer.findViewById(R.id.img_congratulations);
        waitFor(() -> congratulation.getComposition() != null);
    }

    @Test
    public void groupTicksItsChildrenAndChildrenTickTheirGroup() throws Exception {
        // The two APKs start ticked and the download does not, so the total is 1 KB plus 2 KB,
        // giving 3 KB. Unticking a.apk unticks its group and leaves 2 KB; re-ticking it restores
        // both. Ticking the group header clears both children (0 B), and ticking the download
        // group ticks d.txt (1 KB).
        write(root(), "a.apk", 1024);
        write(root(), "b.apk", 2048);
        write(downloads(), "d.txt", 1024);
        ActivityJunkFile junk = scanned(new Intent());
        assertEquals("3 KB", total(junk));

        tick(junk, "a.apk");
        assertFalse(box(junk, "Obsolete APKs").isChecked());
        assertEquals("2 KB", total(junk));
        tick(junk, "a.apk");
        assertTrue(box(junk, "Obsolete APKs").isChecked());
        assertEquals("3 KB", total(junk));

        tick(junk, "Obsolete APKs");
        assertFalse(box(junk, "a.apk").isChecked());
        assertFalse(box(junk, "b.apk").isChecked());
        assertEquals("0 B", total(junk));
        tick(junk, "Downloaded Files");
        assertTrue(box(junk, "d.txt").isChecked());
        assertEquals("1 KB", total(junk));
    }

    @Test
    public void aGroupWhoseHeaderIsScrolledAboveTheListStillExpands() throws Exception {
        // Forty 1 KB downloads make the list taller than the screen. The APK group is collapsed by
        // clicking its header row. The list is then scrolled to the end so that group 0's header
        // sits above the first visible position, and expanding it must still succeed.
        write(root(), "a.apk", 1024);
        for (int i = 0; i < 40; i++) {
            write(downloads(), "d" + i + ".txt", 1024);
        }
        // a short last group, so its expand does not smooth-scroll the list while the scan ends
        write(root(), "big.bin", 10L << 20);
        ActivityJunkFile junk = scanned(new Intent());
        ActiveExpandableListView list = junk.findViewById(R.id.recyclerView);
        ((View) box(junk, "Obsolete APKs").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(list.isGroupExpanded(0));

        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getFirstVisiblePosition() > 0);
        assertTrue(list.expandAnimation(0));
        assertTrue(list.isGroupExpanded(0));
    }

    @Test
    public void cleanWithNothingTickedAsksForASelection() throws Exception {
        // The only file found is a download, which is unticked by default. Clean therefore toasts
        // a request to select files, starts nothing and deletes nothing.
        File download = write(downloads(), "d.txt", 1024);
        ActivityJunkFile junk = scanned(new Intent());

        junk.findViewById(R.id.tvCleanUp).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(junk.getString(R.string.selcet_file_to_clean), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(junk).getNextStartedActivity());
        assertTrue(download.exists());
    }

    @Test
    public void nothingFoundShowsTheResultScreen() throws Exception {
        // With no files, the scan finds nothing: the activity toasts no_junk, finishes and starts
        // the result screen itself. scanned returns because its wait also accepts isFinishing.
        ActivityJunkFile junk = scanned(new Intent());

        assertEquals(junk.getString(R.string.no_junk), ShadowToast.getTextOfLatestToast());
        assertTrue(junk.isFinishing());
        Intent result = shadowOf(junk).getNextStartedActivity();
        assertNotNull(result);
        assertEquals(AnswerAcitvity.class.getName(), result.getComponent().getClassName());
    }
}
