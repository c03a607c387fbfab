/*
 * Starts ImageSwitcherActivity under Robolectric, clicks its two buttons in turn and checks after
 * each click that the switcher holds the expected drawable. The holds helper searches every child
 * ImageView for a drawable created from the given resource, rather than only the one shown.
 */
package com.software.update.phoneupdate.dublicatephotos.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.software.update.phoneupdate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageSwitcherActivityTest {

    /** Robolectric's ViewAnimator keeps its own displayed child, so look at the switcher's images. */
    private static boolean holds(ImageSwitcher switcher, int resId) {
        // Any child counts, so the check passes whichever of the switcher's views received the new
        // image; a child with no drawable is skipped.
        for (int i = 0; i < switcher.getChildCount(); i++) {
            Drawable d = ((ImageView) switcher.getChildAt(i)).getDrawable();
            if (d != null && shadowOf(d).getCreatedFromResId() == resId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theTwoButtonsSwitchTheImage() {
        ImageSwitcherActivity a = Robolectric.buildActivity(ImageSwitcherActivity.class).setup().get();
        ImageSwitcher switcher = a.findViewById(R.id.imageSwitcher);

        a.findViewById(R.id.button2).performClick();
        assertTrue(holds(switcher, R.drawable.bg_func_notification_manager));
        a.findViewById(R.id.button).performClick();
        assertTrue(holds(switcher, R.drawable.ic_notification_manager));
    }
}
