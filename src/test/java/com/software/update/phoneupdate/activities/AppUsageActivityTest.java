/*
 * Drives the app-usage screen from its Home tile against a shadowed UsageStatsManager holding
 * fixed per-interval totals and resume events for two fake packages. It checks the totals, launch
 * counts, pie slices, list rows and period spinner with usage data present, and the fallback with
 * none. Expected strings follow from the minute figures fed in, traced at each assertion.
 */
package com.software.update.phoneupdate.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.software.update.phoneupdate.R;
import com.software.update.phoneupdate.adds.Ads_Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;


/**
 * A fixed 360x640 dp screen keeps the RecyclerView layout stable, so findViewByPosition(0) returns
 * a laid-out row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppUsageActivityTest {
    /**
     * Milliseconds per minute; stats are fed as foreground milliseconds.
     */
    private static final long MIN = 60_000L;
    private static final String MAPS = "com.example.maps";
    private static final String CHAT = "com.example.chat";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Ads_Const.set_ALL_click(app, 100); // under the interstitial gate: the tile opens its screen at once
        // Resets the static click counter so every test meets the same interstitial state.
        Ads_Const.btn_click = 0;
        install(MAPS, "Maps");
        install(CHAT, "Chat");
    }

    /**
     * Registers a package with a fixed label, so the screen can show "Maps" rather than the
     * package name.
     */
    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private ActivityController<AppUsageActivity> screen;

    /**
     * Builds the usage screen from the intent Home actually started, so it gets the same extras,
     * then idles the looper so work posted in onCreate finishes.
     */
    private AppUsageActivity openFromHome() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.findViewById(R.id.rlAppUsage).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        screen = Robolectric.buildActivity(AppUsageActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    private static String text(AppUsageActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Adds one UsageStats per package to the given interval bucket, spanning the last second up to
     * now, with the given foreground time.
     */
    private void stats(ShadowUsageStatsManager usm, int interval, long now, long maps, long chat) {
        for (Object[] s : new Object[][]{{MAPS, maps}, {CHAT, chat}}) {
            UsageStats u = ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName((String) s[0])
                    .setFirstTimeStamp(now - 1000).setLastTimeStamp(now).setTotalTimeInForeground((Long) s[1]).build();
            usm.addUsageStats(interval, u);
        }
    }

    @Test
    public void withAccessShowsTimesLaunchesAndPieForEachPeriod() {
        ShadowUsageStatsManager usm = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        long now = System.currentTimeMillis();
        stats(usm, UsageStatsManager.INTERVAL_DAILY, now, 40 * MIN, 20 * MIN);
        stats(usm, UsageStatsManager.INTERVAL_WEEKLY, now, 180 * MIN, 60 * MIN);
        stats(usm, UsageStatsManager.INTERVAL_MONTHLY, now, 600 * MIN, 300 * MIN);
        usm.addEvent(MAPS, now - 40, UsageEvents.Event.ACTIVITY_RESUMED);
        usm.addEvent(MAPS, now - 30, UsageEvents.Event.ACTIVITY_PAUSED);
        usm.addEvent(CHAT, now - 25, UsageEvents.Event.ACTIVITY_RESUMED);
        usm.addEvent(CHAT, now - 20, UsageEvents.Event.ACTIVITY_PAUSED);
        usm.addEvent(MAPS, now - 15, UsageEvents.Event.ACTIVITY_RESUMED);

        AppUsageActivity a = openFromHome();
        // With usage data present nothing is started, whereas the no-data test below expects the
        // usage-access settings intent.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        // Each period queries its own bucket, whatever day it starts on (a Monday, the 1st).
        assertEquals("1h 0m", text(a, R.id.total_time_spent));
        // Three ACTIVITY_RESUMED events are added (Maps twice, Chat once), and the pause events do
        // not count. Daily 40 + 20 minutes gives "1h 0m" just above.
        assertEquals("Total launches: 3", text(a, R.id.totalMinutesTextView));

        PieDataSet slices = ((PieChart) a.findViewById(R.id.pieChart)).getData().getDataSet();
        assertEquals(2, slices.getEntries().size());
        // Maps has the larger time, so it is the first slice and takes pie1.
        assertEquals(MAPS, slices.getEntries().get(0).getLabel());
        assertEquals(ContextCompat.getColor(a, R.color.pie1), slices.getColor(0));
        assertEquals(ContextCompat.getColor(a, R.color.pie2), slices.getColor(1));

        RecyclerView list = a.findViewById(R.id.recycler_view_app_usage);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Maps", ((TextView) first.findViewById(R.id.app_name)).getText().toString());
        // "2" is Maps' resume count, not its minutes.
        assertEquals("2", ((TextView) first.findViewById(R.id.time)).getText().toString());
        assertEquals(ContextCompat.getColor(a, R.color.pie1),
                ((CircularProgressBar) first.findViewById(R.id.progressBar)).getProgressBarColor());

        Spinner period = a.findViewById(R.id.spinner_sort);
        assertEquals(3, period.getCount());
        // false skips the selection animation. The idle lets the spinner's item-selected callback
        // run before reading totals. Weekly 180 + 60 minutes gives "4h 0m".
        period.setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4h 0m", text(a, R.id.total_time_spent));

        period.setSelection(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Monthly 600 + 300 minutes is 900, so "15h 0m".
        assertEquals("15h 0m", text(a, R.id.total_time_spent));
        assertEquals("Total time spent: 15h", text(a, R.id.totalTimeTextView));
        View top = list.getLayoutManager().findViewByPosition(0);
        assertEquals("10h 0m", ((TextView) top.findViewById(R.id.minute)).getText().toString());
        // Maps 600 of 900 minutes is 66.6 percent, shown as "66%", so the fraction is truncated
        // rather than rounded.
        assertEquals("66%", ((TextView) top.findViewById(R.id.percentageText)).getText().toString());

        // Leaving the screen and coming back keeps the chosen period.
        screen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15h 0m", text(a, R.id.total_time_spent));
    }

    @Test
    public void withoutAccessOpensUsageAccessSettingsAndShowsZero() {
        AppUsageActivity a = openFromHome();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        assertEquals("0h 0m", text(a, R.id.total_time_spent));
        assertEquals("Total launches: 0", text(a, R.id.totalMinutesTextView));
        assertEquals("No data available", ShadowToast.getTextOfLatestToast());
    }
}
