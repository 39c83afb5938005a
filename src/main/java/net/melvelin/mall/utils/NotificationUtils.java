/*
 * Posts, updates and cancels one system notification per instance through a shared
 * Notification.Builder, and offers two static helpers for checking whether notifications are
 * enabled and for opening the app's settings page. The constructor picks a random id and, on API
 * 26 and later, a "download" or "dispatch" channel. notify, notifyIntent and notifyProgress then
 * fill the same builder and post under that id, so each call replaces what the instance showed
 * before. Builder fields persist between calls, so a content intent set by notifyIntent stays on
 * later notifications from the same instance.
 */
package net.melvelin.mall.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationManagerCompat;

import java.util.UUID;

import net.melvelin.mall.R;

public class NotificationUtils {

    private int NotifyID = 1001;
    private Context mContext;
    private NotificationManager mManager;

    private Notification.Builder mBuilder;

    public NotificationUtils(Context pContext, boolean isDownload) {
        this.mContext = pContext;
        // Math.random() is below 1, so the id falls in 0 to 9999999; separate instances rarely
        // collide, while one instance always reuses its id.
        NotifyID = (int) (Math.random() * 10000000);
        // The builder without a channel is used below API 26; from 26 it is replaced by one bound
        // to a channel id.
        mBuilder = new Notification.Builder(mContext);
        if (Build.VERSION.SDK_INT >= 26) {
            if (isDownload) {
                mBuilder = new Notification.Builder(mContext, "download");
            } else {
                mBuilder = new Notification.Builder(mContext, "dispatch");
            }
        }
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public NotificationUtils(Context pContext) {
        this(pContext, false);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void notify(String pTitle, String pContent) {
        // -1 sets every default flag, so sound, vibration and lights come from the system
        // defaults.
        mBuilder.setDefaults(-1);
        mBuilder.setSmallIcon(R.drawable.app_icon);
        mBuilder.setTicker(pTitle);
        mBuilder.setContentTitle(pTitle);
        mBuilder.setContentText(pContent);
        mBuilder.setAutoCancel(true);
        mManager.notify(NotifyID, mBuilder.build());
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void notifyIntent(String pTitle, String pContent, Intent pIntent) {
        // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // overwrite the extras of one still held by an earlier notification; tapping starts
        // pIntent as a service.
        mBuilder.setContentIntent(PendingIntent.getService(mContext, UUID
                .randomUUID().hashCode(), pIntent,
                PendingIntent.FLAG_UPDATE_CURRENT));
        mBuilder.setDefaults(-1);
        mBuilder.setSmallIcon(R.drawable.app_icon);
        mBuilder.setTicker(pTitle);
        mBuilder.setContentTitle(pTitle);
        mBuilder.setContentText(pContent);
        mBuilder.setAutoCancel(true);
        mManager.notify(NotifyID, mBuilder.build());
    }

    /**
     * Sets no defaults itself, so progress updates keep whatever the builder already holds;
     * pContent is shown as a kilobyte count.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void notifyProgress(String pTitle, int pContent) {
        mBuilder.setSmallIcon(R.drawable.app_icon);
        mBuilder.setContentTitle(pTitle);
        mBuilder.setTicker(pTitle);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentText("已下载 " + pContent + "Kb");
        mManager.notify(NotifyID, mBuilder.build());
    }

    public void cancelNotify() {
        mManager.cancel(NotifyID);
    }

    public static boolean isEnable(Context pContext) {
        return NotificationManagerCompat.from(pContext).areNotificationsEnabled();
    }

    /**
     * Opens the system app-details screen for this package, where the user can turn notifications
     * back on.
     */
    public static void goSetting(Context context) {
        if (Build.VERSION.SDK_INT >= 1){
            Intent settingsIntent = new Intent();
            settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            settingsIntent.setData(Uri.fromParts("package", context.getApplicationContext().getPackageName(), null));
            context.startActivity(settingsIntent);
        }else if (Build.VERSION.SDK_INT >= 21){
            Intent settingsIntent = new Intent();
            settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            settingsIntent.setData(Uri.fromParts("package", context.getApplicationContext().getPackageName(), null));
            context.startActivity(settingsIntent);
        }
    }
}
