/*
 * Gates entry to the app on storage access and then hands off to the next screen. Tapping lin_done
 * may first ask for READ_PHONE_STATE on versions above Q, then checks storage through
 * arePermissionDenied. On R and above that means the all-files-access app op; below R it means the
 * two storage runtime permissions. If access is missing, the tap opens the all-files settings
 * screen (R and above) or the runtime permission dialog. onResume and onRequestPermissionsResult
 * recheck afterwards, and once access is present next() starts the following activity and finishes
 * this one.
 */
package com.software.update.phoneupdate.guide;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.activities.Home_Activity;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;

import java.util.Locale;

public class PermissionActivity extends AppCompatActivity {
    /**
     * Request code for the phone state dialog; onRequestPermissionsResult reacts only to
     * REQUEST_PERMISSIONS, so the answer to this request triggers nothing here.
     */
    private static final int REQUEST_PHONE_STATE_PERMISSION = 123;
    private LinearLayout lin_done;
    private static final int REQUEST_PERMISSIONS = 1234;
    /**
     * App op name passed to AppOpsManager to read the all-files-access mode on R and above.
     */
    private static final String MANAGE_EXTERNAL_STORAGE_PERMISSION = "android:manage_external_storage";
    /**
     * Runtime permissions checked and requested below R; on R and above arePermissionDenied does
     * not look at them.
     */
    private static final String[] PERMISSIONS = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Applies the stored language before setContentView in onCreate, so the layout inflates with
     * strings of that locale; it changes the JVM default locale as well as this activity's
     * resources.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLocale(Ads_Const.get_languages(this));
        setContentView(R.layout.activity_permission);
        lin_done = findViewById(R.id.lin_done);
        lin_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Check and request runtime permissions
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        if (ContextCompat.checkSelfPermission(PermissionActivity.this,
                                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PermissionActivity.this,
                                    new String[]{Manifest.permission.READ_PHONE_STATE},
                                    REQUEST_PHONE_STATE_PERMISSION);
                        }
                    }

                    // Check if all permissions are granted
                    if (!arePermissionDenied()) {
                        // All permissions granted, proceed to the next step
                        next();
                    } else {
                        if (arePermissionDenied()) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                // Set to 1 just before leaving for system settings, and reset to 0
                                // in onResume and next().
                                MyAppOpen.outercount = 1;
                                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                // No result from this launch is handled by request code; the
                                // return is noticed in onResume, which rechecks the app op.
                                startActivityForResult(intent, REQUEST_PERMISSIONS);
                            }else {
                                requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            MyAppOpen.outercount = 0;
            // Runs on every return to the foreground, including back from the all-files settings
            // screen, so granting access there moves on without another tap. Example: on API 30
            // with access just allowed, the op mode is MODE_ALLOWED, arePermissionDenied is false
            // and next() runs.
            if(!arePermissionDenied()) {
                next();
            }
        } catch (Exception e){

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        // Only the storage request with a non-empty result counts, and an empty array is ignored.
        // If access is still denied the activity is recreated so the screen starts over; otherwise
        // next() runs.
        if (requestCode == REQUEST_PERMISSIONS && grantResults.length > 0) {
            if (arePermissionDenied()) {
                recreate();
            } else {
                next();
            }
        }
    }


    /**
     * With a language already chosen: the guide if it is not done (Q and above only), otherwise
     * home. With no language chosen: the one-time language screen when getIs_language is "true",
     * otherwise the same guide/home rule. This activity then finishes, so neither back nor a
     * later onResume opens the next screen again.
     */
    private void next() {
        MyAppOpen.outercount=0;
        if (Ads_Const.getlanguagegdone(this)) {
            if (Ads_Const.getis_guildeDone(this)) {
                startActivity(new Intent(this, Home_Activity.class));
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startActivity(new Intent(this, GuideActivity.class));
                } else {
                    startActivity(new Intent(this, Home_Activity.class));
                }
            }

        } else {
            if (Ads_Const.getIs_language(this).equalsIgnoreCase("true")) {
                startActivity(new Intent(this, OneTimeLanguageActivity.class));
            } else {
                if (Ads_Const.getis_guildeDone(this)) {
                    startActivity(new Intent(this, Home_Activity.class));
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startActivity(new Intent(this, GuideActivity.class));
                    } else {
                        startActivity(new Intent(this, Home_Activity.class));
                    }
                }
            }

        }
        finish();
    }

    boolean isAllFilesAccessDenied() {
        AppOpsManager appOps = getSystemService(AppOpsManager.class);
        // Below Q this reports false, because the SDK check comes first and && stops before the
        // app op query; otherwise any mode other than MODE_ALLOWED counts as denied.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  && appOps.unsafeCheckOpNoThrow(MANAGE_EXTERNAL_STORAGE_PERMISSION, getApplicationInfo().uid, getPackageName()) != AppOpsManager.MODE_ALLOWED;
    }

    private boolean arePermissionDenied() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return isAllFilesAccessDenied();
        }
        // Below R, access counts as denied as soon as either storage permission is not granted.
        // Example: with read granted and write not, this returns true at the write check.
        for (String permission : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }


    /**
     * finishAffinity closes this activity and those below it in the task with the same affinity,
     * rather than returning to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }




}
