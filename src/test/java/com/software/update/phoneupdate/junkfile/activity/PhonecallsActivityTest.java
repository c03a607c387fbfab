/*
 * Checks that the call button of PhonecallsActivity first requests CALL_PHONE, and that once the
 * permission is granted it starts an ACTION_CALL intent for a fixed number.
 */
package com.software.update.phoneupdate.junkfile.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.software.update.phoneupdate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhonecallsActivityTest {

    @Test
    public void callDialsOnlyWithCallPhonePermission() {
        PhonecallsActivity a = Robolectric.buildActivity(PhonecallsActivity.class).setup().get();
        a.findViewById(R.id.buttonCall).performClick();
        // no call, but the system's request for CALL_PHONE
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        // The permission request is the only started activity, so no call intent went out before
        // the grant.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);

        // After the grant, a second click on the same activity instance takes the calling branch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        a.findViewById(R.id.buttonCall).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0123456789", call.getDataString());
    }
}
