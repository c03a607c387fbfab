/*
 * Shows how long each non-system installed app was in the foreground since the start of today,
 * this week (from Monday) or this month, as a sorted list, a pie chart and two totals. onCreate
 * builds filteredApps once, opens the usage-access settings screen when a test query returns
 * nothing, and wires a spinner whose position picks both the period start and the
 * UsageStatsManager interval. Each load sums per-package foreground time from queryUsageStats,
 * then walks the event stream to count resumes and record resume-to-pause intervals, and then
 * fills the RecyclerView, the chart and the total text views. onResume repeats the load, so access
 * granted in Settings shows on return.
 */
package com.software.update.phoneupdate.activities;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.software.update.phoneupdate.Model.AppUsageInfo;
import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.adapter.UsageStatsAdapter;
import com.software.update.phoneupdate.adds.Ads_Const;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public class AppUsageActivity extends AppCompatActivity {
    private static final String TAG = "AppUsage001";
    private UsageStatsManager usageStatsManager;
    private TextView totalTimeSpent;
    private RecyclerView recyclerView;
    private Spinner spinnerSort;
    /**
     * Assigned only in onCreate. Both loops in loadUsageDataForPeriod keep only packages found
     * here, so an app installed while this activity exists is left out until the activity is
     * created again.
     */
    private List<ApplicationInfo> filteredApps;
    private PieChart pieChart;
    /**
     * totalTimeTextView receives the summed foreground time, and totalMinutesTextView receives the
     * summed launch count.
     */
    private TextView totalTimeTextView,totalMinutesTextView;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Applies the saved language before the layout is inflated, so strings resolved while
        // inflating activity_usedapp use that locale.
        setLocale(Ads_Const.get_languages(this));
        setContentView(R.layout.activity_usedapp);
        setLocale(Ads_Const.get_languages(this));
        // Asks for dark status-bar icons, because the next line makes the bar white.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        recyclerView = findViewById(R.id.recycler_view_app_usage);
        spinnerSort = findViewById(R.id.spinner_sort);
        totalTimeSpent = findViewById(R.id.total_time_spent);
        pieChart = findViewById(R.id.pieChart);
        totalTimeTextView= findViewById(R.id.totalTimeTextView);
        totalMinutesTextView= findViewById(R.id.totalMinutesTextView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        back = findViewById(R.id.ivexit);
        back.setOnClickListener(v -> finish());

        usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        // Only the com.android. and android. prefixes are dropped. Any other preinstalled package
        // stays in the list and can appear in the results.
        filteredApps = getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)
                .stream()
                .filter(appInfo -> !isSystemService(appInfo.packageName))
                .collect(Collectors.toList());

        // Having no stats for the last day is treated as having no usage access. The settings
        // screen opens on top, and onResume reloads once the user comes back.
        if (!hasUsageStatsPermission()) {
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } else {
            Calendar periodStart = Calendar.getInstance();
            setToToday(periodStart);
            loadUsageDataForPeriod(periodStart);
         }
        spinnerSort.setSelection(0);
        Calendar periodStart = Calendar.getInstance();
        setToToday(periodStart);
        loadUsageDataForPeriod(periodStart);
        // The order of these labels must match positions 0, 1 and 2 in the switch below, in
        // onResume and in the interval choice inside loadUsageDataForPeriod.
        List<String> sortOptions = new ArrayList<>(Arrays.asList("Today", "Week", "Month"));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.text_style, sortOptions);

        spinnerSort.setAdapter(adapter);
        // Tints the spinner's background drawable, including its arrow, white so it shows on the
        // screen's colours.
        spinnerSort.getBackground().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast needs the root view of the text_style layout to be a TextView. Any
                // other root would throw ClassCastException here.
                TextView selectedText = (TextView) view;
                selectedText.setTextColor(getResources().getColor(R.color.white));
                selectedText.setTypeface(ResourcesCompat.getFont(AppUsageActivity.this, R.font.semibold));
                selectedText.setTextSize(14);
                // Starts at the current moment, and the chosen case moves it back to the start of
                // the period. Only positions 0 to 2 exist, so one case always runs.
                Calendar periodStart = Calendar.getInstance();
                switch (position) {
                    case 0: // Today
                        Log.e("Arvenaaa", "onItemSelected: ===========1");
                        setToToday(periodStart);
                        break;
                    case 1: // Week
                        Log.e("Arvenaaa", "onItemSelected: ===========2");
                        setToThisWeek(periodStart);
                        break;
                    case 2: // Month
                        Log.e("Arvenaaa", "onItemSelected: ===========3");
                        setToThisMonth(periodStart);
                        break;
                }
                loadUsageDataForPeriod(periodStart);
            }
             @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



    }

    /**
     * Example: the 17th at 14:32 becomes the 1st of the same month at 00:00:00.000 local time. The
     * year and month are kept.
     */
    public void setToThisMonth(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1); // Set to the first day of the month
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Keeps the date and clears the time of day. Example: 14:32:10.500 today becomes 00:00:00.000
     * today.
     */
    public void setToToday(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public void setToThisWeek(Calendar calendar) {
        // This must come before setting DAY_OF_WEEK. In a Sunday-first locale, setting MONDAY on a
        // Sunday would jump forward to the next day. With Monday first, a Wednesday at 10:00
        // becomes Monday 00:00 of the same week, and a Sunday goes back six days.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY); // Set to the first day of the week
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Reloads the spinner's period each time the screen returns, for example after access is
     * granted in Settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (hasUsageStatsPermission()) {
            Calendar periodStart = Calendar.getInstance();
            setToToday(periodStart);
            // Starting from today and narrowing again keeps the period in step with the spinner.
            // Both week and month setters also zero the time fields themselves.
            if (spinnerSort.getSelectedItemPosition() == 1) setToThisWeek(periodStart);
            if (spinnerSort.getSelectedItemPosition() == 2) setToThisMonth(periodStart);
            loadUsageDataForPeriod(periodStart);
         } else {
            Log.w(TAG, "Usage stats permission not granted.");
        }
    }

    /**
     * Comparing YEAR as well as DAY_OF_YEAR stops the same day number in another year from
     * matching.
     */
    private boolean isToday(Calendar calendar) {
        Calendar today = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    private void loadUsageDataForPeriod(Calendar periodStart) {
        Log.d(TAG, "Loading usage data for specified period...");

        Calendar now = Calendar.getInstance();
        // The passed calendar holds the start of the period; every query here
        // runs from that start up to the current time.
        Calendar begin = (Calendar) periodStart.clone();

        Log.d("Arvenaaa", "Now-------------" + now);
        Log.d("Arvenaaa", "begin-------------" + begin);

        // The query interval follows the period chosen in the spinner (Today before it has one)
        int intervalType = 0;
        if (spinnerSort.getSelectedItemPosition() == 2) {
            Log.d("Arvenaaa", "Month-------------");
            intervalType = UsageStatsManager.INTERVAL_MONTHLY;
        } else if (spinnerSort.getSelectedItemPosition() == 1) {
            Log.d("Arvenaaa", "Weeek-------------");
            intervalType = UsageStatsManager.INTERVAL_WEEKLY;
        } else {
            Log.d("Arvenaaa", "Dayyyy-------------");
            intervalType = UsageStatsManager.INTERVAL_DAILY;
        }
        Log.d("Arvenaaa", "interval-------------" + intervalType);
        Log.d("Arvenaaa", "begin.getTimeInMillis()-------------" + begin.getTimeInMillis());
        Log.d("Arvenaaa", "now.getTimeInMillis()-------------" + now.getTimeInMillis());

        // Returns stats per interval bucket, so one package can appear in several UsageStats
        // entries. That is why the loop below adds their times instead of replacing them.
        List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(intervalType, begin.getTimeInMillis(), now.getTimeInMillis());
        Log.d("Arvenaaa", "Dataa-------------" + usageStatsManager.queryUsageStats(intervalType, begin.getTimeInMillis(), now.getTimeInMillis()));
        Log.d("Arvenaaa", "usageStatsList-------------" + usageStatsList.size());
        Map<String, Long> appUsageMap = new HashMap<>();

        // A nested scan of stats against filtered apps. Example: two buckets of 20 min and 10 min
        // for the same package give 30 min in appUsageMap.
        for (UsageStats usageStats : usageStatsList) {
            for (ApplicationInfo appInfo : filteredApps) {
                String packageName = appInfo.packageName;
                if (packageName.equals(usageStats.getPackageName())) {
                    long totalTime = usageStats.getTotalTimeInForeground();
                    appUsageMap.put(packageName, appUsageMap.getOrDefault(packageName, 0L) + totalTime);
                }
            }
        }

        // Counts only packages that survived the filter, so time spent in excluded packages is not
        // part of this total.
        long totalTimeInMillis = 0;
        for (long timeInMillis : appUsageMap.values()) {
            totalTimeInMillis += timeInMillis;
        }

        // formatTime cuts to whole minutes, so this label drops the seconds.
        String formattedTimeSpent = formatTime(totalTimeInMillis);
        totalTimeSpent.setText(formattedTimeSpent);

        UsageEvents usageEvents = usageStatsManager.queryEvents(begin.getTimeInMillis(), now.getTimeInMillis());
        // One Event object is reused, and getNextEvent overwrites its fields on each pass. Values
        // needed later are copied into the maps as plain numbers.
        UsageEvents.Event event = new UsageEvents.Event();
        Map<String, Integer> launchCountMap = new HashMap<>();
        Map<String, List<Pair<Long, Long>>> appIntervalMap = new HashMap<>();
        Map<String, Long> appTotalTimeMap = new HashMap<>();
        // The empty string means no filtered package has been seen yet. It lets the switch check
        // below skip closing an interval on the first event.
        String previousPackage = "";

        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(event);
            String packageName = event.getPackageName();

            // Events from packages outside filteredApps are skipped entirely, and they do not
            // update previousPackage either.
            for (ApplicationInfo appInfo : filteredApps) {
                if (appInfo.packageName.equals(packageName)) {
                    // The default list is stored in the map only when one of the branches below
                    // calls put, so unrelated event types leave no empty entries.
                    List<Pair<Long, Long>> intervals = appIntervalMap.getOrDefault(packageName, new ArrayList<>());

                    if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                        launchCountMap.put(packageName, launchCountMap.getOrDefault(packageName, 0) + 1);
                        // A duration of 0 marks the interval as still open. The pause branch and
                        // the package-switch check both look for that marker.
                        intervals.add(new Pair<>(event.getTimeStamp(), 0L));
                        appIntervalMap.put(packageName, intervals);

                        if (!appTotalTimeMap.containsKey(packageName)) {
                            appTotalTimeMap.put(packageName, 0L);
                        }
                    } else if (event.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {
                        intervals = appIntervalMap.getOrDefault(packageName, new ArrayList<>());
                        // The list is non-empty only after a resume, and that resume also created
                        // the appTotalTimeMap entry, so get here finds a value. Example: resumed
                        // at 1,000 and paused at 61,000 stores (1,000, 60,000) and adds 60,000 to
                        // the total.
                        if (!intervals.isEmpty()) {
                            Pair<Long, Long> lastInterval = intervals.get(intervals.size() - 1);
                            intervals.set(intervals.size() - 1, new Pair<>(lastInterval.first, event.getTimeStamp() - lastInterval.first));
                            appTotalTimeMap.put(packageName, appTotalTimeMap.get(packageName) + (event.getTimeStamp() - lastInterval.first));
                        }
                        appIntervalMap.put(packageName, intervals);
                    }

                    // When a different filtered package shows up, the previous package's interval
                    // is closed at this event's time if it is still open. Example: A resumed at
                    // 5,000, then an event for B at 9,000 with no pause for A, gives A a duration
                    // of 4,000.
                    if (!previousPackage.equals(packageName)) {
                        if (!previousPackage.isEmpty()) {
                            intervals = appIntervalMap.getOrDefault(previousPackage, new ArrayList<>());
                            if (!intervals.isEmpty()) {
                                Pair<Long, Long> lastInterval = intervals.get(intervals.size() - 1);
                                if (lastInterval.second == 0) {
                                    intervals.set(intervals.size() - 1, new Pair<>(lastInterval.first, event.getTimeStamp() - lastInterval.first));
                                    appTotalTimeMap.put(previousPackage, appTotalTimeMap.get(previousPackage) + (event.getTimeStamp() - lastInterval.first));
                                }
                            }
                            appIntervalMap.put(previousPackage, intervals);
                        }
                        previousPackage = packageName;
                    }
                }
            }
        }

        // One row per package that had a stats entry, even a zero-time one. Launch counts come
        // from the event pass, and packages with events but no stats entry get no row.
        List<AppUsageInfo> appUsageList = new ArrayList<>();
        for (Map.Entry<String, Long> entry : appUsageMap.entrySet()) {
            String packageName = entry.getKey();
            long totalTimeInForeground = entry.getValue();
            int launchCount = launchCountMap.getOrDefault(packageName, 0);
            appUsageList.add(new AppUsageInfo(packageName, totalTimeInForeground, launchCount));
        }

        // Sorts by descending foreground time. Long.compare avoids the overflow that subtracting
        // two longs could cause.
        Collections.sort(appUsageList, (a1, a2) -> Long.compare(a2.totalTimeInForeground, a1.totalTimeInForeground));

        for (AppUsageInfo appUsageInfo : appUsageList) {
            Log.d(TAG, "App: " + appUsageInfo.packageName);
            Log.d(TAG, "  Total Time: " + appUsageInfo.totalTimeInForeground);

            List<Pair<Long, Long>> intervals = appIntervalMap.getOrDefault(appUsageInfo.packageName, new ArrayList<>());
            for (Pair<Long, Long> interval : intervals) {
                Log.d(TAG, "  Interval: " + interval.first + " - " + interval.second);
            }
            Log.d(TAG, "  Launch Count: " + launchCountMap.get(appUsageInfo.packageName));
        }

        // When the result is empty, the pie chart is redrawn with no slices.
        recyclerView.setAdapter(null);
        if (!appUsageList.isEmpty()) {
            UsageStatsAdapter adapter = new UsageStatsAdapter(appUsageList, totalTimeInMillis);
            recyclerView.setAdapter(adapter);
            setupPieChart(appUsageList, totalTimeInMillis);
            Log.d(TAG, "Loaded app usage data for period: " + appUsageList.size() + " apps");
        } else {
            // The adapter was already cleared above. The chart is still rebuilt, so an empty list
            // replaces the previous slices.
            recyclerView.setAdapter(null);
            setupPieChart(appUsageList, totalTimeInMillis);
            Toast.makeText(this, "No data available", Toast.LENGTH_SHORT).show();
            Log.d(TAG, "No usage data available for the period.");
        }

        // The list holds the appUsageMap values, so this sum equals totalTimeInMillis. The
        // difference is in formatting, since formatTotalTime keeps seconds.
        long totalUsageTimeInMillis = calculateTotalUsageTime(appUsageList);
        Log.e("Arvenaaaaa", "totalUsageTimeInMillis: ----------->" + totalUsageTimeInMillis);
        String formattedTotalTime = formatTotalTime(totalUsageTimeInMillis);
        // Under one second, formatTotalTime returns an empty string, so the label ends with just
        // the string resource and a space.
        totalTimeTextView.setText(getString(R.string.total_launch2) + " " +formattedTotalTime);

        int totalLaunchCount = calculateTotalLaunchCount(appUsageList);
        Log.e("Arvenaaaaa", "totalMinutes: ----------->" + totalLaunchCount);
        totalMinutesTextView.setText(getString(R.string.total_spent2)+ " " + totalLaunchCount + "");

    }

    /**
     * The time is cut to whole seconds first. Example: 3,725,000 ms is 3725 s, which is 62 min
     * and shows as "1h 2m 5s". Zero parts are skipped, so under one second gives an empty string.
     */
    private String formatTotalTime(long totalUsageTimeInMillis) {
        long totalSeconds = totalUsageTimeInMillis/1000;
        long minutes = totalSeconds /60;
        long hours = minutes / 60;
        minutes = minutes % 60;
        long seconds = totalSeconds % 60;

        StringBuilder formattedTime = new StringBuilder();
        if (hours > 0) {
            formattedTime.append(hours).append("h ");
        }
        if (minutes > 0) {
            formattedTime.append(minutes).append("m ");
        }
        if (seconds > 0) {
            formattedTime.append(seconds).append("s");
        }

        return formattedTime.toString().trim();
    }

    /**
     * Adds launch counts as ints. Each count is the number of ACTIVITY_RESUMED events in the
     * period for that package.
     */
    private int calculateTotalLaunchCount(List<AppUsageInfo> appUsageList) {
        int totalLaunchCount = 0;
        for (AppUsageInfo appUsageInfo : appUsageList) {
            totalLaunchCount += appUsageInfo.getLaunchCount();
        }
        return totalLaunchCount;
    }

    /**
     * Adds each row's foreground milliseconds in a long. Packages outside the list do not count.
     */
    private long calculateTotalUsageTime(List<AppUsageInfo> appUsageList) {
        long totalTimeInMillis = 0;
        for (AppUsageInfo appUsageInfo : appUsageList) {
            totalTimeInMillis += appUsageInfo.getTotalTimeInForeground();
        }
        return totalTimeInMillis;
    }

    private void setupPieChart(List<AppUsageInfo> appUsageList, long totalTimeInMillis) {
        // Fourteen colours. MPAndroidChart picks a slice colour by index modulo the array length,
        // so a fifteenth slice reuses the first colour.
        int[] colors = {
                ContextCompat.getColor(this, R.color.pie1),
                ContextCompat.getColor(this, R.color.pie2),
                ContextCompat.getColor(this, R.color.pie3),
                ContextCompat.getColor(this, R.color.pie4),
                ContextCompat.getColor(this, R.color.pie5),
                ContextCompat.getColor(this, R.color.pie6),
                ContextCompat.getColor(this, R.color.pie7),
                ContextCompat.getColor(this, R.color.pie8),
                ContextCompat.getColor(this, R.color.pie9),
                ContextCompat.getColor(this, R.color.pie10),
                ContextCompat.getColor(this, R.color.pie11),
                ContextCompat.getColor(this, R.color.pie12),
                ContextCompat.getColor(this, R.color.pie13),
                ContextCompat.getColor(this, R.color.pie14),

        };

        List<PieEntry> entries = new ArrayList<>();

        for (AppUsageInfo appUsageInfo : appUsageList) {
            // Values are percentages of the list total. Example: 30 min of a 120 min total gives
            // 25.0. An empty list gives no slices; if every time is 0 the division gives NaN.
            float usagePercentage = (float) appUsageInfo.getTotalTimeInForeground() / totalTimeInMillis * 100;

            // The slice label is the package name, not the app label. Entry labels and the legend
            // are turned off below, so neither is drawn.
            entries.add(new PieEntry(usagePercentage, appUsageInfo.getPackageName()));
        }


        PieDataSet dataSet = new PieDataSet(entries, "App Usage Stats");
        dataSet.setDrawValues(false);
        dataSet.setDrawIcons(false);

        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueTextSize(12f);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        pieChart.setData(data);

        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        // A transparent hole lets the layout behind the chart show through the centre.
        pieChart.setHoleColor(Color.TRANSPARENT);

        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);

        // Animates the slices over 1000 ms. invalidate then asks for a redraw with the new data.
        pieChart.animateY(1000);
        pieChart.setDrawEntryLabels(false);

        pieChart.invalidate();
    }

    /**
     * Slice values here are raw milliseconds, not percentages. The chart still sizes each slice by
     * its share of the sum, and it uses the library's material palette instead of the pie colours.
     */
    private void loadPieChartData(Map<String, Long> appUsageMap) {
        List<PieEntry> entries = new ArrayList<>();
        for (Map.Entry<String, Long> entry : appUsageMap.entrySet()) {
            String appName = entry.getKey();
            long totalTimeInForeground = entry.getValue();
            entries.add(new PieEntry(totalTimeInForeground, appName));
        }

        PieDataSet dataSet = new PieDataSet(entries, "App Usage");
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);

        PieData pieData = new PieData(dataSet);
        pieChart.setData(pieData);
        pieChart.invalidate();
    }

    /**
     * Whole seconds, then minutes, then hours, and the leftover seconds are dropped. Example:
     * 3,725,000 ms is 62 min, shown as "1h 2m". Zero gives "0h 0m".
     */
    private String formatTime(long timeInMillis) {
        long seconds = timeInMillis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        minutes = minutes % 60;
        return hours + "h " + minutes + "m";
    }

    private boolean hasUsageStatsPermission() {
        UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        long currentTime = System.currentTimeMillis();
        // 1000 * 60 * 60 * 24 is 86,400,000, which fits in an int, so the product does not
        // overflow before it is subtracted from the long.
        long startTime = currentTime - 1000 * 60 * 60 * 24;
        List<UsageStats> stats = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY, startTime, currentTime);
        // Without usage access, the query returns an empty list, so an empty result is read as
        // missing access. The null check also covers a null return.
        return stats != null && !stats.isEmpty();
    }

    private boolean isSystemService(String packageName) {
        // A plain prefix test. The bare package named android has no trailing dot, so it is not
        // matched.
        return packageName.startsWith("com.android.") || packageName.startsWith("android.");

    }


    public void setLocale(String languageCode) {
        // Locale.setDefault changes the default for the whole process, not just this activity, so
        // later formatting that relies on the default locale follows this language.
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

}
