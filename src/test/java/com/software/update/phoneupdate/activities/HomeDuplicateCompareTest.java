/*
 * Checks Home_Activity.serchDuplicates on same-sized files whose contents differ by a single byte
 * at the start, middle or end. Only files that are equal byte for byte may share a group.
 */
package com.software.update.phoneupdate.activities;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class HomeDuplicateCompareTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes 5000 bytes of repeating a to z. A changeAt of -1 leaves the pattern untouched.
     * Otherwise the byte at that index becomes changeTo, so every file has the same size.
     */
    private File photo(String name, int changeAt, int changeTo) throws Exception {
        byte[] bytes = new byte[5000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ('a' + i % 26);
        }
        if (changeAt >= 0) {
            bytes[changeAt] = (byte) changeTo;
        }
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Test
    public void sameSizePhotosDifferingAtStartOrEndAreNotDuplicatesAndEachSetStaysApart() throws Exception {
        File original = photo("a.jpg", -1, 0);
        File copy = photo("b.jpg", -1, 0);
        File otherStart = photo("c.jpg", 0, '#');
        File otherEnd = photo("d.jpg", 4999, '#');
        // Bytes that are not text (not valid UTF-8) are compared as they are.
        File binaryEnd = photo("e.jpg", 4999, 0xA7);
        // 0xA7 and 0xB7 are invalid as lone UTF-8 bytes, so only a byte-level comparison tells
        // e.jpg and f.jpg apart.
        File otherBinaryEnd = photo("f.jpg", 4999, 0xB7);
        // A second pair of the same size, unlike the first.
        File otherMiddle = photo("g.jpg", 2500, '#');
        File itsCopy = photo("h.jpg", 2500, '#');

        // get() without setup() only constructs the activity. onCreate never runs, and
        // serchDuplicates is called on its own.
        HashMap<Long, ArrayList<File>> groups = Robolectric.buildActivity(Home_Activity.class).get()
                .serchDuplicates(new ArrayList<>(Arrays.asList(original, otherStart, otherMiddle, copy,
                        otherEnd, binaryEnd, otherBinaryEnd, itsCopy)));

        // Exactly two groups may remain: unmatched files are left out, and each group lists its
        // files in input order.
        assertEquals(new HashSet<>(Arrays.asList(Arrays.asList(original, copy), Arrays.asList(otherMiddle, itsCopy))),
                new HashSet<>(groups.values()));
    }
}
