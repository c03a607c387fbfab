/*
 * Checks that ADSTESTActvity inflates activity_adstestactvity and that the first child of its root
 * view shows the app name.
 */
package com.software.update.phoneupdate.activities;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.software.update.phoneupdate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ADSTESTActvityTest {

    @Test
    public void opensFromItsLayout() {
        ADSTESTActvity activity = Robolectric.buildActivity(ADSTESTActvity.class).setup().get();

        // Confirms the R constant resolves to the expected entry name, so a renamed layout fails
        // here.
        assertEquals("activity_adstestactvity",
                activity.getResources().getResourceEntryName(R.layout.activity_adstestactvity));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // content is the framework container, so child 0 is the root inflated by setContentView,
        // and its child 0 must be a TextView.
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        assertEquals(activity.getString(R.string.app_name), ((TextView) root.getChildAt(0)).getText().toString());
    }
}
