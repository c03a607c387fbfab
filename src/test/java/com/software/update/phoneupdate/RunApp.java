/*
 * Test-only driver that walks the app's screens in order and prints them rather than asserting
 * anything. Each step builds the activity named by the current intent and lets its main looper
 * run, then prints visible text from the window and any showing dialog. Whatever that activity
 * started becomes the next intent.
 */
package com.software.update.phoneupdate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app as Android would, with Robolectric as the host: the manifest's launcher activity
 * under the app's Application, then each activity the app asks for, printing each screen's visible
 * texts until a screen waits for the user. Run: mvn -B -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's MAIN/LAUNCHER entry for this package. It may
        // be null if none is declared, and then the loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop stops when nothing was started or when the started intent is implicit (no
        // component), such as a system settings action.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives create, start, postCreate, resume and visible, so the screen is laid
            // out before it is printed.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Running ten seconds of looper time fires delayed posts such as splash timers, which
            // is how a screen gets to start its successor.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            // Only the most recent dialog is checked, and only when still showing, so dialogs that
            // were dismissed are not printed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print(dialog.getWindow().getDecorView());
            }
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // visited once.
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (intent != null) {
            System.out.println("== asks the system for " + intent.getAction());
        }
    }

    private static void print(View view) {
        // isShown requires this view and all its ancestors to be visible, so text in hidden parts
        // of the tree is skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
