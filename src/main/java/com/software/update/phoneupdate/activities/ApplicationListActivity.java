/*
 * Lists the installed apps that have a launcher entry, split by the mode stored in the shared
 * MyAppOpen instance: system apps in the system-update mode, all other apps otherwise. onCreate
 * applies the saved language, wires up the sort dialog, search box and banner, then starts
 * AppLoadAsync, which reads packages off the main thread and hands the result to an
 * ApplicationListAdapter in onPostExecute. myappmodelList is the shared full list: the sort
 * options reorder it in place and push it to the adapter, while search builds filtered copies from
 * it. The chosen sort is saved through Ads_Const and cleared on back press. Tapping a row either
 * opens ApplicationInfoActivity with the package name or starts an uninstall.
 */
package com.software.update.phoneupdate.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.adapter.ApplicationListAdapter;
import com.software.update.phoneupdate.adds.Ads_Const;
import com.software.update.phoneupdate.admob_ads.MyAppOpen;
import com.software.update.phoneupdate.db.DatabaseHelper;
import com.software.update.phoneupdate.models.EnomsNumber.NextActivity;
import com.software.update.phoneupdate.models.MyAppModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ApplicationListActivity extends MyBaseActivity implements ApplicationListAdapter.buttonListener {
    EditText edittext;
    private final String FORMAT = "%02d:%02d:%02d";
    SearchView search;
    public RecyclerView rvlist;
    TextView textview;
    public LinearLayout llBody;
    public RelativeLayout rvLoading;
    ImageView ivSorting, ivexit;
    RelativeLayout rvimgmore;
    /**
     * Shared singleton whose choice value decides the title, which apps are loaded and what a row
     * tap does.
     */
    public MyAppOpen myappopen = MyAppOpen.getInstance();
    public DatabaseHelper databaseHelper;
    public PackageManager packageManager;
    public ApplicationListAdapter applicationAdapter;

    /**
     * The full app list: it starts empty, is replaced by the loaded list and is reordered in place
     * by the sort options. Search never narrows it; it only copies matches out of it.
     */
    public List<MyAppModel> myappmodelList = new ArrayList<>();
    /**
     * Makes the no-match toast appear only once per search; it is re-armed when the text box is
     * emptied.
     */
    public boolean isFirstTime = true;
    private LinearLayout banner_native1;
    FrameLayout fl_shimemr1;
    /**
     * Formats as hours:minutes:seconds with the remainders taken per unit, e.g. 3,723,000 ms gives
     * 1 h, 62 - 60 = 2 min, 3723 - 3720 = 3 s, so "01:02:03". %02d is a minimum width, so 100
     * hours prints as "100".
     */
    public String parseTime(long milliseconds) {
        return String.format(FORMAT,
                TimeUnit.MILLISECONDS.toHours(milliseconds),
                TimeUnit.MILLISECONDS.toMinutes(milliseconds) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)));
    }
    /**
     * Returns minutes:seconds with each part zero-padded to two digits. Minutes are not wrapped at
     * 60, so 125,000 ms gives "02:05" and 3,723,000 ms gives "62:03".
     */
    public static String getDuration(long duration) {

        String result = "";
        if (duration == 0) {
            // Zero would also format as "00:00" on the general path; this return just skips the
            // arithmetic.
            return "00:00";
        }
        long seconds = duration / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;

        if (minutes < 10) result += "0" + minutes;
        else result += minutes;
        result += ":";
        if (seconds < 10) result += "0" + seconds;
        else result += seconds;
        return result;
    }
    View includenative;
    @Override
    protected void onResume() {
        super.onResume();
        // Resets the static counter on MyAppOpen every time this screen comes back to the
        // foreground.
        MyAppOpen.outercount = 0;
    }

    /**
     * The extra holds only the package name string under the key "MYAppModel", and the target
     * activity must read that same key.
     */
    public void CallIntent(Context context, Class<?> activityClass, String packageName) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("MYAppModel", packageName);
        startActivity(intent);
    }

    /**
     * Changes the JVM-wide default locale and the resource configuration, so strings resolved
     * after this call come out in the chosen language.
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
        // Runs before setContentView so that the layout inflates with strings in the saved
        // language.
        setLocale(Ads_Const.get_languages(ApplicationListActivity.this));
        setContentView(R.layout.activity_application_list);
        search = findViewById(R.id.searchview);
        edittext = findViewById(R.id.edittext);
        textview = findViewById(R.id.textview);
        ivSorting = findViewById(R.id.ivsorting);
        ivexit = findViewById(R.id.ivexit);

        banner_native1 = findViewById(R.id.banner_container);
        fl_shimemr1 = findViewById(R.id.fl_shimemr1);
        includenative = findViewById(R.id.includenative);


        ivexit.setOnClickListener(view ->
                onBackPressed());

        rvimgmore = findViewById(R.id.rvimgmore);

        // One dialog is reused for every sort tap; each tap re-inflates its layout and attaches
        // listeners to the new checkboxes.
        final Dialog dialog = new Dialog(ApplicationListActivity.this);

        ivSorting.setOnClickListener(view -> {
            dialog.setContentView(R.layout.dialog);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.show();
            CheckBox johnCena = dialog.findViewById(R.id.johnCena);
            CheckBox randyOrton = dialog.findViewById(R.id.randyOrton);
            CheckBox goldBerg = dialog.findViewById(R.id.goldBerg);
            CheckBox romanReigns = dialog.findViewById(R.id.romanReigns);
            // Ticks the box that matches the saved sort key. An empty key, which back press sets,
            // leaves all four boxes unticked.
            if (Ads_Const.get_RadioName(ApplicationListActivity.this).equalsIgnoreCase("nameassending")) {
                johnCena.setChecked(true);
            } else if (Ads_Const.get_RadioName(ApplicationListActivity.this).equalsIgnoreCase("namedescending")) {
                randyOrton.setChecked(true);
            } else if (Ads_Const.get_RadioName(ApplicationListActivity.this).equalsIgnoreCase("dateascending")) {
                goldBerg.setChecked(true);
            } else if (Ads_Const.get_RadioName(ApplicationListActivity.this).equalsIgnoreCase("datedescending")) {
                romanReigns.setChecked(true);
            } else if (Ads_Const.get_RadioName(ApplicationListActivity.this).equalsIgnoreCase("")) {
                johnCena.setChecked(false);
                randyOrton.setChecked(false);
                goldBerg.setChecked(false);
                romanReigns.setChecked(false);
            }

            // Sorts by app name A to Z, ignoring case, saves the key and pushes the list to the
            // adapter. The dialog closes whether or not the sort throws.
            johnCena.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (myappmodelList != null) {
                            Collections.sort(myappmodelList, new Comparator<MyAppModel>() {
                                @Override
                                public int compare(MyAppModel a, MyAppModel b) {
                                    return a.getAppName().compareToIgnoreCase(b.getAppName());
                                }
                            });
                            Ads_Const.set_RadioName(ApplicationListActivity.this, "nameassending");
                            try {
                                applicationAdapter.filterList(myappmodelList);
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }
            });
            // Sorts by name Z to A by reversing MyAppModel.AppNameSorting. Here the dialog is
            // dismissed only inside the non-null branch, so an exception leaves it open.
            randyOrton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        if (myappmodelList != null) {
                            Collections.sort(myappmodelList, Collections.reverseOrder(MyAppModel.AppNameSorting));
                            try {
                                applicationAdapter.filterList(myappmodelList);
                            } catch (Exception e) {
                            }

                            Ads_Const.set_RadioName(ApplicationListActivity.this, "namedescending");

                            if (dialog != null) {
                                dialog.dismiss();
                            }

                        }
                    } catch (Exception e) {
                    }

                }
            });
            goldBerg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myappmodelList != null) {
                        // The key is saved before sorting, so it persists even if the sort or the
                        // adapter update fails.
                        Ads_Const.set_RadioName(ApplicationListActivity.this, "dateascending");
                        // Ascending by install day, using the Ascendingo comparator.
                        Collections.sort(myappmodelList, new Ascendingo());
                        try {
                            applicationAdapter.filterList(myappmodelList);
                        } catch (Exception e) {
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                }
            });
            // Sorts newest install day first. Unlike the other options, it builds a new adapter
            // and layout manager instead of calling filterList.
            romanReigns.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {


                    try {
                        if (myappmodelList != null) {
                            Ads_Const.set_RadioName(ApplicationListActivity.this, "datedescending");
                            Collections.sort(myappmodelList, new Ascendingo().reversed());
                            // This adapter gets the activity as its constructor listener. It does
                            // not get the setCustomButtonListener call that onPostExecute makes.
                            applicationAdapter = new ApplicationListAdapter(ApplicationListActivity.this, myappmodelList, ApplicationListActivity.this);
                            rvlist.setLayoutManager(new LinearLayoutManager(ApplicationListActivity.this));
                            rvlist.setAdapter(applicationAdapter);

                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        });

        // The three checks are independent. If the choice matches none of them, the title keeps
        // its text from the layout.
        if (myappopen.getChoiceActivity() == NextActivity.UserAppUpdate.getValue()) {
            textview.setText(getResources().getString(R.string.installed_apps));
        }
        if (myappopen.getChoiceActivity() == NextActivity.UnInstallApp.getValue()) {
            textview.setText(getResources().getString(R.string.un_installer_apps));

        }
        if (myappopen.getChoiceActivity() == NextActivity.SystemAppUpdate.getValue()) {
            textview.setText(getResources().getString(R.string.system_apps));
        }
        packageManager = getPackageManager();
        databaseHelper = new DatabaseHelper(this);
        rvlist = (RecyclerView) findViewById(R.id.list);
        llBody = (LinearLayout) findViewById(R.id.llBody);
        rvLoading = findViewById(R.id.llLoading);
        // The loading view stays up and the body stays hidden until AppLoadAsync's onPostExecute
        // swaps them.
        llBody.setVisibility(View.GONE);
        rvLoading.setVisibility(View.VISIBLE);
        initview();

        // Each keystroke in the SearchView reruns filter. Returning false keeps SearchView's
        // default handling.
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                return false;
            }
        });
        // Returning true consumes the touch on the SearchView and moves input focus to the
        // separate edittext instead.
        search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                edittext.setCursorVisible(true);
                edittext.isActivated();
                edittext.requestFocus();
                edittext.setTextIsSelectable(true);
                if (edittext.hasFocus()) {
                    edittext.setCursorVisible(true);
                }
                return true;
            }
        });

        edittext.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Clearing the box re-arms the no-match toast. Filtering with "" then matches
                // every app and restores the full list.
                if (edittext.getText().length() == 0) {
                    isFirstTime = true;
                }
                filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        SmallBanner();
    }
    public void SmallBanner() {
        // The banner is requested only when online and the stored ads status is "on". Otherwise
        // the container is set to wrap content and the shimmer placeholder is hidden.
        if (Ads_Const.isOnline(ApplicationListActivity.this)) {
            if (Ads_Const.get_ads_status(ApplicationListActivity.this).equalsIgnoreCase("on")) {

                Ads_Const.ApplicationlistBanner_ID1(ApplicationListActivity.this, banner_native1, fl_shimemr1);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                banner_native1.setLayoutParams(params);
                fl_shimemr1.setVisibility(View.GONE);
            }

        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            banner_native1.setLayoutParams(params);

            fl_shimemr1.setVisibility(View.GONE);
        }
    }
    /**
     * Copies into temp every app whose name contains the text, comparing lower case, and shows
     * temp. myappmodelList is left untouched, so each new query starts from the full list.
     */
    private void filter(String text) {
        try {
            ArrayList<MyAppModel> temp = new ArrayList();
            for (MyAppModel d : myappmodelList) {
                if (d.getAppName().toLowerCase().contains(text.toLowerCase())) {
                    temp.add(d);
                }
            }
            // When nothing matches, the adapter keeps its previous rows, and only the first miss
            // since the last clear shows a toast.
            if (temp.isEmpty()) {
                if (isFirstTime) {
                    isFirstTime = false;
                    Toast.makeText(ApplicationListActivity.this, R.string.no_data, Toast.LENGTH_SHORT).show();
                }
            } else {
                applicationAdapter.filterList(temp);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes with a slide animation. Every item returns true, whether or not
        // it is handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                break;
        }
        return true;
    }

    public void initview() {
        new AppLoadAsync().execute();
    }

    @Override
    public void onButtonClickListener(MyAppModel appModel, int pos) {
        // Update modes count the click in the static Ads_Const.btn_click and open the detail
        // screen; uninstall mode passes the package name to uninstall.
        if (myappopen.getChoiceActivity() == NextActivity.UserAppUpdate.getValue() || myappopen.getChoiceActivity() == NextActivity.SystemAppUpdate.getValue()) {
            Ads_Const.btn_click++;
            CallIntent(ApplicationListActivity.this, ApplicationInfoActivity.class, appModel.getAppPackageName());

        }
        if (MyAppOpen.getInstance().getChoiceActivity() == NextActivity.UnInstallApp.getValue()) {
            uninstall(appModel.getAppPackageName());
        }
    }

    /**
     * Loads the app list on a background thread and builds the adapter on the UI thread. It also
     * implements the row-tap listener, with the same routing as the activity except that it does
     * not increment btn_click.
     */
    public class AppLoadAsync extends AsyncTask<Void, Void, List<MyAppModel>> implements ApplicationListAdapter.buttonListener {
        private Drawable appIcon;

        @Override
        public List<MyAppModel> doInBackground(Void... arg0) {
            // Assigns the shared field from the background thread as well; onPostExecute assigns
            // it again on the UI thread.
            myappmodelList = fetchAllApp();
            return myappmodelList;
        }

        @Override
        public void onCancelled() {

            super.onCancelled();
        }

        @Override
        public void onPostExecute(List<MyAppModel> appMetas) {
            myappmodelList = appMetas;

            llBody.setVisibility(View.VISIBLE);
            rvLoading.setVisibility(View.GONE);

            // The adapter gets this task as its constructor listener and the activity through
            // setCustomButtonListener.
            applicationAdapter = new ApplicationListAdapter(ApplicationListActivity.this, appMetas, AppLoadAsync.this);

            rvlist.setLayoutManager(new LinearLayoutManager(ApplicationListActivity.this, LinearLayoutManager.VERTICAL, false));
            rvlist.setAdapter(applicationAdapter);
            applicationAdapter.setCustomButtonListener(ApplicationListActivity.this);

            super.onPostExecute(appMetas);
        }

        @Override
        public void onPreExecute() {
            // Repeats the visibility swap from onCreate, so the loading state shows whenever the
            // task starts.
            llBody.setVisibility(View.GONE);
            rvLoading.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        private List<MyAppModel> fetchAllApp() {
            // Any failure outside the per-app loop makes this return null rather than a partial
            // list.
            List<MyAppModel> appList = null;
            try {
                appList = new ArrayList<>();
                ArrayList<ApplicationInfo> packages = new ArrayList<>();
                Intent launchIntent = new Intent(Intent.ACTION_MAIN, null);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                List<ApplicationInfo> list = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                // Keeps only packages for which the package manager returns a launch intent, which
                // drops apps with no launcher entry.
                for (int i = 0; i < list.size(); i++) {
                    Intent intent = packageManager.getLaunchIntentForPackage(list.get(i).packageName);
                    if (intent != null) {
                        packages.add(list.get(i));
                    }
                }
                for (ApplicationInfo appInfo : packages) {
                    // A failure for one app, such as a missing PackageInfo, prints its stack trace
                    // and skips that app only.
                    try {
                        if (appInfo.packageName != null) {
                            PackageInfo packageInfo = packageManager.getPackageInfo(appInfo.packageName, 0);
                            String appName = appInfo.loadLabel(packageManager).toString();
                            appIcon = appInfo.loadIcon(packageManager);
                            String pname = appInfo.packageName;
                            String sourceDir = appInfo.publicSourceDir;
                            String vname = packageInfo.versionName;
                            long initialInstallationTime = packageInfo.firstInstallTime;
                            long lastUpdateTime = packageInfo.lastUpdateTime;
                            // Apps flagged as system, or as updated system apps, are listed only
                            // in the system-update mode. All other apps are listed in every other
                            // mode, both the user-update mode and the uninstall mode.
                            if ((appInfo.flags & (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP | ApplicationInfo.FLAG_SYSTEM)) > 0) {
                                if (myappopen.getChoiceActivity() == NextActivity.SystemAppUpdate.getValue()) {
                                    appList.add(new MyAppModel(appName, appIcon, pname, sourceDir, vname, initialInstallationTime, lastUpdateTime));
                                }
                            } else {
                                if (myappopen.getChoiceActivity() != NextActivity.SystemAppUpdate.getValue()) {
                                    appList.add(new MyAppModel(appName, appIcon, pname, sourceDir, vname, initialInstallationTime, lastUpdateTime));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The initial order is MyAppModel.AppNameSorting, regardless of any saved sort
                // choice.
                Collections.sort(appList, MyAppModel.AppNameSorting);
                return appList;
            } catch (Exception e) {
                appList = null;
            }
            return appList;
        }

        @Override
        public void onButtonClickListener(MyAppModel appModel, int pos) {
            if (myappopen.getChoiceActivity() == NextActivity.UserAppUpdate.getValue() || myappopen.getChoiceActivity() == NextActivity.SystemAppUpdate.getValue()) {

                CallIntent(ApplicationListActivity.this, ApplicationInfoActivity.class, appModel.getAppPackageName());


            }
            if (MyAppOpen.getInstance().getChoiceActivity() == NextActivity.UnInstallApp.getValue()) {
                uninstall(appModel.getAppPackageName());
            }
        }
    }



    /**
     * Compares install times by calendar day only. Each timestamp is formatted as a full
     * English date and parsed back, which drops the time of day, so installs at 09:00 and 18:00 on
     * the same day compare equal. Any failure also returns 0. Because Collections.sort is stable,
     * equal items keep their previous relative order.
     */
    public static class Ascendingo implements Comparator<MyAppModel> {
        /**
         * Each Ascendingo owns its own formatter, and both date sorts create a fresh comparator.
         */
        DateFormat f = DateFormat.getDateInstance(DateFormat.FULL, Locale.ENGLISH);

        @Override
        public int compare(MyAppModel o1, MyAppModel o2) {
            try {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(o1.getAppInstallDate());
                Date calender1 = cal.getTime();
                String date1 = f.format(calender1);

                Calendar cal2 = Calendar.getInstance();
                cal2.setTimeInMillis(o2.getAppInstallDate());
                Date calender2 = cal2.getTime();
                String date2 = f.format(calender2);

                Date d1 = f.parse(date1);
                Date d2 = f.parse(date2);
                if (d1 != null && d2 != null) {
                    return d1.compareTo(d2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the saved sort so the dialog opens with no box ticked next time. finish is called
        // directly, without the superclass back handling.
        Ads_Const.set_RadioName(ApplicationListActivity.this, "");
        finish();

    }

}
