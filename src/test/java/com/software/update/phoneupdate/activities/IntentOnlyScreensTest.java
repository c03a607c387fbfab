/*
 * Checks two screens that need nothing but their starting Intent: the notification view copies the
 * "message" extra into its text view, and the auto-complete field narrows its suggestion list once
 * a letter is typed.
 */
package com.software.update.phoneupdate.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.software.update.phoneupdate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntentOnlyScreensTest {

    @Test
    public void notificationViewShowsItsMessage() {
        // The text travels as the "message" extra, and the screen is expected to show it exactly
        // as sent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationViewActivity.class)
                .putExtra("message", "3 apps have a new version");
        NotificationViewActivity a = Robolectric.buildActivity(NotificationViewActivity.class, intent).setup().get();
        assertEquals("3 apps have a new version", ((TextView) a.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void autoCompleteSuggestsAsOneTypes() throws InterruptedException {
        AutoCompleteTextViewActivity a = Robolectric.buildActivity(AutoCompleteTextViewActivity.class).setup().get();
        AutoCompleteTextView field = a.findViewById(R.id.autoCompleteTextView);
        ListAdapter suggestions = field.getAdapter();
        field.setText("A");
        // The filter runs on its own thread and hands its result to the main looper.
        long deadline = System.currentTimeMillis() + 5000;
        // The adapter holds 8 entries before filtering, so the loop waits for that count to
        // change. It pumps the main looper every 10 ms so the filter's posted result is applied,
        // and it gives up after 5 s so the assertions below report the failure.
        while (suggestions.getCount() == 8 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Of the 8 entries only two match "A", and they keep their adapter order.
        assertEquals(2, suggestions.getCount());
        assertEquals("Android", suggestions.getItem(0));
        assertEquals("ASP.NET", suggestions.getItem(1));
    }
}
