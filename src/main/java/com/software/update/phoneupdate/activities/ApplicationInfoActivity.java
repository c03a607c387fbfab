/*
 * Shows one installed app, chosen by the package name in the intent extra "MYAppModel", and
 * reports whether the store holds a newer version. onCreate loads the app's icon, name and version
 * through the handller controller, then calls initView. initView checks connectivity and starts
 * the background version lookup. When the lookup finishes, it stores the result in version and
 * calls initView again, which then compares the versions and sets the status texts. The button
 * handlers pass pkgname on to open the store page, launch the app or uninstall it.
 */
package com.software.update.phoneupdate.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.db.DatabaseHelper;
import com.software.update.phoneupdate.models.EnomsNumber;
import com.software.update.phoneupdate.models.MyAppModel;
import com.software.update.phoneupdate.services.AsynCheckVersion;
import com.software.update.phoneupdate.services.handller;

import java.util.Locale;

public class ApplicationInfoActivity extends MyBaseActivity {
    TextView txtappanme;
    ImageView ivexit;
    public ImageView ivappicon;
    public TextView tvcurrentversion,btnupdateavailable,tvUpdateornot;
    public handller controller;
    public MyAppModel myappmodel;
    public String pkgname=null;
    public String version;
    /**
     * A single AsyncTask instance can execute only once, so initView checks its status before
     * starting it.
     */
    public AsynCheckVersion asyncVersionChecker=new AsynCheckVersion() {
        // The store's answer arrives on the UI thread; initView then fills in the status.
        @Override
        protected void onPostExecute(String result) {
            version = result;
            initView();
        }
    };
    public DatabaseHelper dbHelper = new DatabaseHelper(this);


    /**
     * This must run before setContentView so the layout's strings resolve in the chosen language.
     * It changes both the process default locale and this activity's resource configuration.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLocale(Ads_Const.get_languages(this));
        setContentView(R.layout.activity_application_info);
        dbHelper = new DatabaseHelper(this);
        ivexit=findViewById(R.id.ivexit);
        txtappanme=findViewById(R.id.txtappanme);

        //region init view
        tvcurrentversion = findViewById(R.id.tvCurrentVersion);
        ivappicon = findViewById(R.id.ivAppIcon);
        btnupdateavailable = findViewById(R.id.btnUpdateChecker);
        tvUpdateornot = findViewById(R.id.tvCheckUpdate);
        //endregion


        //region init controller obj
        controller = new handller(this);
        //endregion

        try {
            //region get appinfo
            pkgname = getIntent().getStringExtra("MYAppModel");
            // If the extra is missing or the lookup returns null, myappmodel stays unset and the
            // views keep their layout defaults.
            if (pkgname != null) {
                MyAppModel appinfotemp = controller.getAppDetailByPackageName(pkgname);
                if (appinfotemp != null) {

                    myappmodel = appinfotemp;
                    ivappicon.setImageDrawable(myappmodel.getAppIcon());
                    txtappanme.setText(myappmodel.getAppName());
                    tvcurrentversion.setText(getResources().getString(R.string.currentVersion) + ":" + myappmodel.getAppVersion());

                }
            }
            //endregion
        } catch (Exception e) {
        }

        ivexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        try {
            // This first call only starts the lookup, and the status is filled in by the second
            // call from onPostExecute.
            initView();
        } catch (Exception e) {
        }

    }

    //Clicks on Home button or back button

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Every item returns true, but only the home item closes the screen, with a slide-out
        // animation.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                return true;
        }
        return true;
    }
    //Checks the connection, then compares the installed version with the store version

    public void initView() {
        //Code to Check the Internet is available or not

        btnupdateavailable.setClickable(true);

        try {
            // When offline, the lookup is never started, so the status views stay unfilled until
            // initView is called again.
            if (!Ads_Const.isOnline(this)) {
                Toast.makeText(this,getResources().getString(R.string.internet) , Toast.LENGTH_SHORT).show();

                return;
            }
            else
            {
                if (!InternetConnectivity()) {
                    Toast.makeText(this,getResources().getString(R.string.internet) , Toast.LENGTH_SHORT).show();

                    return;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

    try
    {
        if (pkgname != null) {
            // The version check runs in the background and calls initView again with its result,
            // so the status text and button are filled in only after it returns.
            if (asyncVersionChecker.getStatus() == AsyncTask.Status.PENDING) {
                // Returning here defers the comparison. On the callback from onPostExecute the
                // task is no longer PENDING, so execution falls through to the version checks.
                asyncVersionChecker.execute(pkgname);
                return;
            }
            if (version != null) {
                // An empty result leaves every status view as it was.
                if (version != null && !version.isEmpty()) {
                    // The task reports an app missing from the store with this sentinel string.
                    // The button is disabled and any pending update record for the package is
                    // removed.
                    if (version.equals(EnomsNumber.Error.NotFoundApp.toString())) {
                        tvUpdateornot.setText(R.string.tvAppIsUnpublished);
                        btnupdateavailable.setText(R.string.tvAppIsUnpublished);
                        btnupdateavailable.setClickable(false);
                        dbHelper.deletePendingUpdate(pkgname);
                    } else if (!version.equals(myappmodel.getAppVersion())) {
                        tvUpdateornot.setTextColor(getResources().getColor(R.color.greenPrimary));
                        tvUpdateornot.setText(R.string.tvNewUpdateAvailable);

                        btnupdateavailable.setText(getResources().getString(R.string.tvUpdateNow) + " " + version);

                    } else {
                        tvUpdateornot.setText(R.string.tvNoUpdateAvailable);

                        btnupdateavailable.setText(R.string.tvNoUpdateAvailable);
                    }
            }
        }
    }
        }
        catch(Exception
    e)
    {
        e.printStackTrace();
    }
}

    public void goplaystore(View view) {
        try  {
            // The pending update record is removed before the store is opened, so the package is
            // no longer counted as pending once the user has gone to update it.
            dbHelper.deletePendingUpdate(pkgname);

            goplayapp(pkgname);

    }catch(Exception e)
    {

    }
}


    public void lancherapps() {
        try {
            // This launches this application's own entry activity, not the inspected package.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(launchIntent);
        }
        catch (Exception e)
        {

        }
    }

    private void openApps() {
    try {
        // The launch intent is requested only after the install check, so a missing package shows
        // a toast instead of failing to start.
        if (isAppInstalled(this, "com.google.android.gm")) {
            Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.google.android.gm");
            startActivity(LaunchIntent);
        } else {
            Toast.makeText(this, "App not installed", Toast.LENGTH_SHORT).show();
        }
    }
    catch (Exception  e)
    {

    }
}

    public void LauncherApp(View view) {

        Applaunch(pkgname);
    }

    public void AppunInstall(View view) {
        uninstall(pkgname);
    }

    //Code to check if there is any app present on the phone with some package name

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException for an absent package, which is how a
            // missing app yields false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        catch (Exception e){
            return false;
        }

    }


    private void launchApp(String packageName) {
        try {
            Intent appStore = new Intent(Intent.ACTION_VIEW);
            appStore.setData(Uri.parse("android-app://".concat(packageName)));
            startActivity(appStore);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // finish is called after the default back handling, so the activity closes even if the
        // superclass does not finish it.
        finish();
    }

}
