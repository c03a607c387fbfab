/*
 * Shows AppUsageInfo entries as item_app_usage rows, each with the app's label and icon looked up
 * by package name, its launch count and its foreground time. Each row also shows that time as a
 * percentage of the total given to the constructor, as text and on a CircularProgressBar.
 * getTotalUsageTime recomputes the sum of foreground times from the list on its own; bind uses
 * only the stored constructor total. formatTotalTime and the holder's private formatTime build the
 * same text.
 */
package com.software.update.phoneupdate.adapter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.software.update.phoneupdate.Model.AppUsageInfo;
import com.software.update.phoneupdate.R;

import java.util.List;

public class UsageStatsAdapter extends RecyclerView.Adapter<UsageStatsAdapter.UsageStatsViewHolder> {

    private List<AppUsageInfo> appUsageList;
    /**
     * This is the denominator for every row's percentage. With 0, the float division gives NaN for
     * a zero-time row, shown as 0%, and Infinity for the others.
     */
    private long totalUsageTime;

    public UsageStatsAdapter(List<AppUsageInfo> appUsageList, long totalUsageTime) {
        this.appUsageList = appUsageList;
        this.totalUsageTime = totalUsageTime;
    }

    @NonNull
    @Override
    public UsageStatsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_usage, parent, false);
        return new UsageStatsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UsageStatsViewHolder holder, int position) {
        AppUsageInfo appUsage = appUsageList.get(position);
        holder.bind(appUsage, totalUsageTime);
    }

    @Override
    public int getItemCount() {
        return appUsageList.size();
    }

    /**
     * Adds up the foreground time of every entry; an empty list gives 0.
     */
    public long getTotalUsageTime() {
        long total = 0;
        for (AppUsageInfo appUsage : appUsageList) {
            total += appUsage.getTotalTimeInForeground();
        }
        return total;
    }

    /**
     * Seconds are dropped once there is at least an hour. For example, 3,725,000 ms is 3725 s,
     * which gives 1 h, 2 m and 5 s and the text "1h 2m". 125,000 ms gives "2m 5s", and 999 ms
     * gives "0s".
     */
    public String formatTotalTime(long timeInMillis) {
        long totalSeconds = timeInMillis / 1000;
        long minutes = totalSeconds / 60;
        long hours = minutes / 60;
        minutes = minutes % 60;
        totalSeconds = totalSeconds % 60;

        StringBuilder formattedTime = new StringBuilder();

        if (hours > 0) {
            formattedTime.append(hours).append("h ");
            formattedTime.append(minutes).append("m");
        } else if (minutes > 0) {
            formattedTime.append(minutes).append("m ");
            formattedTime.append(totalSeconds).append("s");
        } else {
            formattedTime.append(totalSeconds).append("s");
        }

        return formattedTime.toString().trim();
    }

    class UsageStatsViewHolder extends RecyclerView.ViewHolder {

        // Define a list of fixed colors
        private int[] fixedColors = {
                R.color.pie1,
                R.color.pie2,
                R.color.pie3,
                R.color.pie4,
                R.color.pie5,
                R.color.pie6,
                R.color.pie7,
                R.color.pie8,
                R.color.pie9,
                R.color.pie10,
                R.color.pie11,
                R.color.pie12,
                R.color.pie13,
                R.color.pie14,
        };

        public UsageStatsViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The child views are looked up with findViewById on every bind instead of being kept in
         * fields.
         */
        public void bind(AppUsageInfo appUsage, long totalUsageTime) {
            PackageManager packageManager = itemView.getContext().getPackageManager();

            // Set app name
            TextView appNameTextView = itemView.findViewById(R.id.app_name);
            try {
                // If the package is not installed, the catch shows the raw package name instead of
                // the label.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appUsage.getPackageName(), 0);
                appNameTextView.setText(packageManager.getApplicationLabel(applicationInfo).toString());
            } catch (PackageManager.NameNotFoundException e) {
                appNameTextView.setText(appUsage.getPackageName());
            }

            // Set app icon
            ImageView appIconImageView = itemView.findViewById(R.id.app_icon_usage);
            try {
                Drawable appIcon = packageManager.getApplicationIcon(appUsage.getPackageName());
                appIconImageView.setImageDrawable(appIcon);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package gets the ic_default_app drawable.
                appIconImageView.setImageResource(R.drawable.ic_default_app);
            }

            // Set launch count and time spent
            TextView launchCountTextView = itemView.findViewById(R.id.time);
            TextView timeSpentTextView = itemView.findViewById(R.id.minute);
            // The count is turned into a String so that setText(CharSequence) is used; an int
            // would be read as a string resource id.
            launchCountTextView.setText(appUsage.getLaunchCount()+"");
            timeSpentTextView.setText(formatTime(appUsage.getTotalTimeInForeground()));

            // Set usage percentage
            float usagePercentage = (appUsage.getTotalTimeInForeground() * 100.0f) / totalUsageTime;
            Log.d("AppUsage", "Total time in foreground: " + appUsage.getTotalTimeInForeground());
            Log.d("AppUsage", "Total usage time: " + totalUsageTime);
            Log.d("AppUsage", "Calculated usage percentage: " + usagePercentage + "%");

            // The cast truncates, so 24.9 is shown as 24%, while the bar gets the unrounded value.
            int percentage = (int) usagePercentage;
            TextView percentageText = itemView.findViewById(R.id.percentageText);
            percentageText.setText(percentage + "%");


            // Get the progress bar view
            CircularProgressBar circularProgressBar = itemView.findViewById(R.id.progressBar);

            // Set the color of the progress bar
            int colorToSet = ContextCompat.getColor(itemView.getContext(), fixedColors[getAdapterPosition() % fixedColors.length]);
            circularProgressBar.setProgressBarColor(colorToSet);

            // Set the value using progress setter
            circularProgressBar.setProgress(usagePercentage);

        }

        // Format time spent on the app
        private String formatTime(long timeInMillis) {
            long totalSeconds = timeInMillis / 1000;
            long minutes = totalSeconds / 60;
            long hours = minutes / 60;
            minutes = minutes % 60;
            totalSeconds = totalSeconds % 60;

            StringBuilder formattedTime = new StringBuilder();

            if (hours > 0) {
                formattedTime.append(hours).append("h ");
                formattedTime.append(minutes).append("m");
            } else if (minutes > 0) {
                formattedTime.append(minutes).append("m ");
                formattedTime.append(totalSeconds).append("s");
            } else {
                formattedTime.append(totalSeconds).append("s");
            }

            return formattedTime.toString().trim();
        }
    }
}
