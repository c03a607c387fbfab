/*
 * Shows the screen used when no duplicate images were found, first applying the language saved for
 * the app, and sends Back to the home screen.
 */
package com.software.update.phoneupdate.dublicatephotos.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.activities.Home_Activity;
import com.software.update.phoneupdate.adds.Ads_Const;

import java.io.File;
import java.util.Locale;

public class NoImageDuplicateActivity extends AppCompatActivity {
    /**
     * Sets both the JVM default locale and the resource configuration, so strings loaded from this
     * activity's resources afterwards use lang, such as "fr" for French.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, dm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the inflated layout already picks up the chosen language's
        // strings.
        setLocale(Ads_Const.get_languages(this));
        setContentView(R.layout.activity_no_duplicateimg);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity is not finished; Back opens a new
        // home screen on top of it.
        Intent intent = new Intent(this, Home_Activity.class);
        startActivity(intent);
    }

    public void showPublicData(View view) {
        String filename = "geeksData.txt";
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(path, filename);
    }

}
