/*
 * Lists the packages that MyAppOpen reports as having newer versions, after applying the saved
 * language and resetting the launcher badge. onCreate takes the singleton's latest-version list.
 * If that list is empty, it shows an empty-state view; otherwise ScanStart runs UpdateApp on a new
 * thread. That worker asks the handller controller for a MyAppModel for each package and posts
 * each one in a Message to the Handler. The Handler appends the model, rebuilds the AppAdapter and
 * hides the loading view once every package has arrived. Tapping a row opens
 * ApplicationInfoActivity for that package.
 */
package com.software.update.phoneupdate.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.arturogutierrez.Badges;
import com.github.arturogutierrez.BadgesNotSupportedException;
import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.adapter.AppAdapter;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;
import com.software.update.phoneupdate.models.MyAppModel;
import com.software.update.phoneupdate.services.handller;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppUpdateActivity extends MyBaseActivity implements AppAdapter.buttonListener {
    public AppAdapter applicationAdapter;
    ImageView ivexit;
    TextView textView;
    public handller controller;
    public RecyclerView recyclerviewupdatedList;
    public RelativeLayout rvBody;
    public RelativeLayout rvLoading;
    public MyAppModel appModel = new MyAppModel();
    public List<MyAppModel> appModels = new ArrayList<>();
    public List<String> appPackageList = new ArrayList<>();
    public MyAppOpen myappopen;

    /**
     * Changes both the JVM default locale and this activity's resource configuration, so strings
     * resolved after this call use the chosen language.
     */
    public void setLocale(String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must run before setContentView so that the layout inflates with the saved
        // language's strings.
        setLocale(Ads_Const.get_languages(this));
        setContentView(R.layout.activity_updated);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_color));
        ivexit = (ImageView) findViewById(R.id.ivexit);
        textView = (TextView) findViewById(R.id.textView);
        ivexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUpdateActivity.this.onBackPressed();
            }
        });
        controller = new handller(this);
        // The badge is cleared first and then set to the number of packages that have updates.
        // Launchers without badge support throw an exception, which is ignored here.
        controller.ClearBadge();
        try {
            Badges.setBadge(this, MyAppOpen.getInstance().getLatestVersionList().size());
        } catch (BadgesNotSupportedException badgesNotSupportedException) {
        }
        myappopen = MyAppOpen.getInstance();

        rvBody = (RelativeLayout) findViewById(R.id.llBody);
        rvLoading = (RelativeLayout) findViewById(R.id.llLoading);
        recyclerviewupdatedList = (RecyclerView) findViewById(R.id.updatedList);

        // The new empty list is replaced at once by the singleton's list. appPackageList then
        // points to that same list object, and UpdateApp and the Handler read it.
        newVersionAppList = new ArrayList<>();
        newVersionAppList.clear();
        newVersionAppList = myappopen.getLatestVersionList();
        appPackageList = newVersionAppList;

        // A null list also goes to ScanStart. UpdateApp's null check then makes the scan do
        // nothing.
        if (newVersionAppList != null && newVersionAppList.size() == 0) {
            rvLoading.setVisibility(View.GONE);
            findViewById(R.id.rlEmptyList).setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        }
        else {
            ScanStart();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called. Home_Activity is started with CLEAR_TOP, which removes the
        // activities stacked above an existing Home instance.
        startActivity(new Intent(this, Home_Activity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
        // True is returned for every item, so every menu selection counts as handled, not just the
        // home button.
        return true;
    }

    public void onButtonClickListener(MyAppModel myModel, int position) {
        Intent intent = new Intent(this, ApplicationInfoActivity.class);
        // Only the package name is passed, under the key "MYAppModel", which
        // ApplicationInfoActivity must read.
        intent.putExtra("MYAppModel", myModel.getAppPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    private static boolean isAppEnabled(Context context, String appPackageName) {
        // This returns false both for a disabled app and for a package that is not installed.
        boolean isAppEnabled = false;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(appPackageName, 0);
            if (applicationInfo != null) {
                isAppEnabled = applicationInfo.enabled;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isAppEnabled;
    }

    // Receives each scanned app model from the worker thread and refreshes the list
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // The Handler is created while the activity is being built, so it runs on the main
            // thread. That makes it safe to touch views here. Each message adds one model and then
            // rebuilds the adapter and layout manager from the whole list.
            AppUpdateActivity.this.appModels.add((MyAppModel) message.getData().getSerializable("Model"));
            AppUpdateActivity activity = AppUpdateActivity.this;
            activity.applicationAdapter = new AppAdapter(activity, activity.appModels);
            AppUpdateActivity.this.recyclerviewupdatedList.setLayoutManager(new LinearLayoutManager(AppUpdateActivity.this, LinearLayoutManager.VERTICAL, false));
            AppUpdateActivity.this.recyclerviewupdatedList.setAdapter(AppUpdateActivity.this.applicationAdapter);
            AppUpdateActivity.this.applicationAdapter.setCustomButtonListener(AppUpdateActivity.this);
            // The loading view hides only when the counts match. For example, with 3 packages it
            // hides after the third message.
            if (AppUpdateActivity.this.appPackageList.size() == AppUpdateActivity.this.applicationAdapter.getCount()) {
                AppUpdateActivity.this.rvLoading.setVisibility(View.GONE);
            }
        }
    };

    private Runnable runnable = new Runnable() {
        @Override
        public final void run() {
            AppUpdateActivity.this.UpdateApp();
        }
    };

    /**
     * Each call starts a new thread, so calling this twice would scan the list twice and add
     * duplicate rows.
     */
    public void ScanStart() {
        new Thread(this.runnable).start();
    }

    /**
     * This runs on the worker thread, so the lookups happen off the main thread.
     */
    public void UpdateApp() {
        if (this.appPackageList != null && this.appPackageList.size() != 0) {
            try {
                for (String next : this.appPackageList) {
                    // The appModel field is overwritten for every package. Only the copy placed in
                    // the Bundle reaches the Handler.
                    this.appModel = this.controller.getAppDetailByPackageName(next);
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    // The key "Model" must match the key the Handler reads.
                    bundle.putSerializable("Model", this.appModel);
                    message.setData(bundle);
                    this.handler.sendMessage(message);
                }
            } catch (Exception ignored) {

            }
        }
    }

    List<String> newVersionAppList = new ArrayList<>();

    public void lancherapps() {
        // Launches this app's own launch intent.
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
    }

    private void openApp() {
        // The launch happens only if ApplicationInfoActivity reports that package as installed;
        // otherwise a toast is shown.
        if (ApplicationInfoActivity.isAppInstalled(this, "com.google.android.gm")) {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.google.android.gm"));
        } else {
            Toast.makeText(this, "App not installed", Toast.LENGTH_SHORT).show();
        }
    }

    public void startNewActivity(Context context, String packageName) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            // NEW_TASK is added because the context passed in may not be an activity.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("market://details?id=" + packageName));
        context.startActivity(intent);
    }
}
