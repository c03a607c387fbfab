/*
 * Static helpers for a daily reminder alarm and the update notification. setReminder first cancels
 * any earlier alarm, then enables the receiver class cls and schedules a repeating daily broadcast
 * to it. remindercancel disables that receiver and cancels the same broadcast. Both build an
 * explicit intent for cls with request code 100, so they address the same PendingIntent.
 * displayNotification posts a notification on the channel named by TAG, and tapping it opens cls
 * above its declared parent activities.
 */
package com.software.update.phoneupdate.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.software.update.phoneupdate.R;

import java.util.Calendar;

public class NotificationInfo {

    /**
     * Doubles as the notification channel id, which is "NotificationInfo".
     */
    private static String TAG = NotificationInfo.class.getSimpleName();

    public static void setReminder(Context context, Class<?> cls,
                            int hour, int min, int period) {


        Calendar calendar = Calendar.getInstance();
        Calendar setCalendar = Calendar.getInstance();
        // Cancelling first means a repeated call replaces the alarm rather than adding another; it
        // also disables the receiver, which the lines below enable again.
        remindercancel(context,cls);

        calendar.setTimeInMillis(System.currentTimeMillis());
        // The first trigger is 01:30 today in the device's time zone; seconds and milliseconds
        // keep their current values from getInstance().
        setCalendar.set(Calendar.HOUR_OF_DAY, 1);
        setCalendar.set(Calendar.MINUTE, 30);

        // If 01:30 has already passed, the first trigger moves to tomorrow. For example, a call at
        // 09:00 first fires at 01:30 the next day, while a call at 00:45 fires the same day, 45
        // minutes later.
        if (setCalendar.before(calendar))
            setCalendar.add(Calendar.DATE, 1);

        // Enable a receiver
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        // The receiver must be enabled for the alarm's broadcast to be delivered; DONT_KILL_APP
        // keeps the app process alive while the state changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent = new Intent(context, cls);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras instead of
        // creating a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // RTC_WAKEUP wakes the device at that wall-clock time and then repeats every INTERVAL_DAY
        // (24 hours); the system may batch repeating alarms, so delivery can drift.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, setCalendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    public static void remindercancel(Context context,Class<?> cls){
        // Disable a receiver
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent = new Intent(context, cls);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Cancels the alarm and then the PendingIntent itself, so the next getBroadcast with code
        // 100 creates a fresh one.
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    public static void displayNotification(Context context, Class<?> cls, String title, String message) {



        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent resultIntent = new Intent(context, cls);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parent activities declared for cls beneath it, so pressing back from the opened
        // screen goes to that parent rather than leaving the app.
        stackBuilder.addParentStack(cls);

// Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(resultIntent);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0; creating an existing channel again
        // only updates its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(TAG, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The vibration pattern alternates wait and vibrate in milliseconds (wait 1000, vibrate
        // 1000, wait 1000, vibrate 1000, wait 1000). On Android 8.0 and later, the channel's
        // settings override the vibration, lights and sound set here.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, TAG)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                        .setLights(Color.CYAN, 3000, 3000)
                        .setAutoCancel(true)
                        .setSound(alarmSound)
                        .setNumber(1)

                        .setSmallIcon(R.drawable.logo)
                        .setContentIntent(stackBuilder.getPendingIntent(
                                100,
                                PendingIntent.FLAG_UPDATE_CURRENT
                        ));

        Notification notification = notificationBuilder.build();
        // The fixed id 100 replaces the previous update notification rather than adding another.
        mNotificationManager.notify(100, notification);
    }


}
