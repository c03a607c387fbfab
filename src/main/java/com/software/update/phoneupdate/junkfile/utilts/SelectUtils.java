/*
 * Stores timestamps in the default SharedPreferences and checks them, so a function, or a
 * package's cache clean, counts as due again only after five minutes. initview must run first,
 * because it fills the static preferences and Gson fields that the timestamp methods read. The
 * class also holds pixel conversion helpers, a notification builder, and a pair of methods that
 * write and read one string in a private preferences file.
 */
package com.software.update.phoneupdate.junkfile.utilts;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.software.update.phoneupdate.R;

public class SelectUtils {

    /**
     * Prefix joined with function.id to give one key per function; for example, id 3 gives this
     * prefix followed by 3.
     */
    private static final String LAST_TIME_BOOST = "last time used function";
    private static SharedPreferences preferences;
    private static Gson gson;
public  static void initview(Context context){
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
    gson = new Gson();
}
    /**
     * Returns 0 when nothing was stored, so a function never used counts as due.
     */
    public static long getLastTimeUseFunction(Arranges.FUNCTION function) {
        return preferences.getLong(LAST_TIME_BOOST + function.id, 0);
    }

    /**
     * True only when more than 300000 ms (five minutes) have passed. With a stored 1,000,000, a
     * current time of 1,300,000 gives false and 1,300,001 gives true.
     */
    public static boolean checkLastTimeUseFunction(Arranges.FUNCTION function) {
        long lastTime = getLastTimeUseFunction(function);
        return (System.currentTimeMillis() - lastTime) > 300000;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * check made right after this sees the new time.
     */
    public static void setLastTimeUseFunction(Arranges.FUNCTION function) {
        preferences.edit().putLong(LAST_TIME_BOOST + function.id, System.currentTimeMillis()).apply();
    }

    public static void setTimePkgCleanCache(String pkg) {
        preferences.edit().putLong("package clean cache_" + pkg, System.currentTimeMillis()).apply();
    }

    /**
     * Same five-minute rule as checkLastTimeUseFunction, keyed by package name. A package never
     * recorded gives true.
     */
    public static boolean isCleanCache(String pkg) {
        long lastTime = preferences.getLong("package clean cache_" + pkg, 0);
        return (System.currentTimeMillis() - lastTime) > 300000;
    }

    /**
     * Rounds by adding 0.5 before truncating. The params must be MarginLayoutParams, and no view
     * is updated here.
     */
    public void setMargin(Context context, ViewGroup.LayoutParams layoutParams, int margin) {
        //get the corresponding pixel values from dp
        int px = (int) (margin * context.getResources().getDisplayMetrics().density + 0.5f);
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(px, px, px, px);
    }

    /**
     * Example: 16 dp at density 2.625 gives 42.5, truncated to 42.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Posts under id 0, so each call replaces the previous notification with that id.
     */
    private static void generateNotification(Context context, String url) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(R.drawable.ic_notifications_on, "Message received", System.currentTimeMillis());
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        PendingIntent.getActivity(context,
                0, intent,
                0);
        notificationManager.notify(0, notification);
    }
    /**
     * Uses one fixed key, so each call overwrites the previous value.
     */
    public void saveSecureData(String value,Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("TableName",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("FieldName", value.toString());
        editor.apply();
    }
    /**
     * Returns DEFAULT when nothing was saved.
     */
    public String readSecureData(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("TableName",Context.MODE_PRIVATE);
        return sharedPreferences.getString("FieldName","DEFAULT");
    }

}
