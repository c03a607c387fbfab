/*
 * Shows the text passed in the launching intent's "message" extra in a single TextView. It also
 * holds a static formatter that turns a millisecond count into an hours:minutes:seconds string,
 * and a check of whether this app has been granted usage-stats access.
 */
package com.software.update.phoneupdate.activities;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.software.update.phoneupdate.R;

import java.util.concurrent.TimeUnit;

public class NotificationViewActivity extends AppCompatActivity {

    TextView textView;
    private static final String FORMAT = "%02d:%02d:%02d";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_view);
        textView = findViewById(R.id.textView);
        String message = getIntent().getStringExtra("message");

        textView.setText(message);

    }

    /**
     * Each field subtracts the larger units already counted. For example, 3,723,000 ms gives 1
     * hour, 62 − 60 = 2 minutes and 3,723 − 3,720 = 3 seconds, which formats as "01:02:03". %02d
     * pads to two digits but does not cap, so 100 hours prints as "100".
     */
    public static String parseTime(long milliseconds) {
        return String.format(FORMAT,
                TimeUnit.MILLISECONDS.toHours(milliseconds),
                TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)));
    }


    /**
     * Reads the usage-stats app-op mode for this app's own uid and package name. Only MODE_ALLOWED
     * counts as granted, so default, ignored or errored modes return false, as does a failed
     * package lookup.
     */
    private boolean isAccessGranted() {
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    applicationInfo.uid, applicationInfo.packageName);
            return mode == AppOpsManager.MODE_ALLOWED;

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
