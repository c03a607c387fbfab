/*
 * Runs a two-phase background scan. It first builds a model for every installed package that has a
 * launch intent, then asks the store for each one's version in turn, publishing the index so the
 * UI thread can update the bar, the percentage and the current app name. The result goes to the
 * MyAppOpen singleton together with the next-screen choice, and only then is AppUpdateActivity
 * started. The scan screen finishes itself, so back does not return to it.
 */
package com.software.update.phoneupdate.activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;
import com.software.update.phoneupdate.models.EnomsNumber;
import com.software.update.phoneupdate.models.MyAppModel;
import com.software.update.phoneupdate.services.AsynCheckVersion;
import com.software.update.phoneupdate.services.InquiryService;
import com.software.update.phoneupdate.services.handller;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks every app with a launcher entry against the store, then opens AppUpdateActivity with the
 * packages that have a newer store version.
 */
public class AppVersionScanActivity extends MyBaseActivity {
    /**
     * Looked up in onCreate before the task starts, so onProgressUpdate can always use them.
     */
    public ProgressBar pb;
    public TextView tvPercentage, tvAppName;
    public ScanTask scanTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLocale(Ads_Const.get_languages(this));
        setContentView(R.layout.activity_version_check);
        pb = findViewById(R.id.pb);
        tvPercentage = findViewById(R.id.tvPercentage);
        tvAppName = findViewById(R.id.tvAppName);
        findViewById(R.id.ivexit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each store check blocks its thread, so the scan runs on the pool, not on the serial
        // executor the checks themselves use.
        scanTask = new ScanTask();
        scanTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(false) does not interrupt a check already running. The loop sees isCancelled
        // before the next app, and a cancelled AsyncTask skips onPostExecute, so no screen opens
        // after the activity is gone.
        scanTask.cancel(false);
    }

    public class ScanTask extends AsyncTask<Void, Integer, ArrayList<String>> {
        /**
         * Filled completely before the first publishProgress, so its size no longer changes when
         * onProgressUpdate reads it on the UI thread.
         */
        List<MyAppModel> apps = new ArrayList<>();

        @Override
        protected ArrayList<String> doInBackground(Void... voids) {
            handller controller = new handller(AppVersionScanActivity.this);
            PackageManager pm = getPackageManager();
            for (ApplicationInfo info : pm.getInstalledApplications(0)) {
                // Packages with no launch intent are skipped and never reach the store check.
                if (pm.getLaunchIntentForPackage(info.packageName) != null) {
                    apps.add(controller.getAppDetailByPackageName(info.packageName));
                }
            }
            ArrayList<String> updates = new ArrayList<>();
            for (int i = 0; i < apps.size() && !isCancelled(); i++) {
                // Index i is published before app i is checked, so the bar counts finished apps:
                // with 10 apps, i = 3 shows 30%.
                publishProgress(i);
                MyAppModel model = apps.get(i);
                try {
                    // get() blocks this worker until the check returns. Any failure, including an
                    // interrupt, only leaves this app out of the result.
                    String version = new AsynCheckVersion().execute(model.getAppPackageName()).get();
                    if (InquiryService.isNewVersion(AppVersionScanActivity.this, model.getAppVersion(), version)) {
                        updates.add(model.getAppPackageName());
                    }
                } catch (Exception e) {
                }
            }
            return updates;
        }

        @Override
        protected void onProgressUpdate(Integer... done) {
            // Set on every update, because the list size is only known inside the task.
            pb.setMax(apps.size());
            pb.setProgress(done[0]);
            // Integer division: 1 of 3 apps gives 100 / 3 = 33%. The size is never zero here,
            // because progress is only published inside the loop.
            tvPercentage.setText(done[0] * 100 / apps.size() + "%");
            tvAppName.setText(apps.get(done[0]).getAppName());
        }

        @Override
        protected void onPostExecute(ArrayList<String> updates) {
            MyAppOpen myappopen = MyAppOpen.getInstance();
            myappopen.setLatestVersionList(updates);
            myappopen.setChoiceActivity(EnomsNumber.NextActivity.UpdateAppList.getValue());
            startActivity(new Intent(AppVersionScanActivity.this, AppUpdateActivity.class));
            finish();
        }
    }
}
