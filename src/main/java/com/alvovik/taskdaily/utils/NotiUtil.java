/*
 * Posts notifications with a shared look on the channel "notification_channel_id": the task logo
 * as small and large icon, an expandable big-text message and auto-cancel. A lazily created
 * singleton keeps the context from the first getInstance call and uses it for every notification.
 * showSimpleNotification opens an activity, with a fixed title, sound and vibration.
 * showSimpleNotificationByBroadcast sends a broadcast, with a caller-chosen title and sound only.
 * In both, the id keys the PendingIntent and the posted notification.
 */
package com.alvovik.taskdaily.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.alvovik.taskdaily.R;

public class NotiUtil {

    private static final String TAG = "NotiPromUitl";

    private Context mContext;

    /**
     * Created on the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static NotiUtil mInstance;

    private NotiUtil(Context mContext) {
        this.mContext = mContext;
    }

    public static NotiUtil getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new NotiUtil(context);
        }
        return mInstance;
    }

    public void showSimpleNotification(int id, String message, Intent intent) {
        PendingIntent pendingIntent = null;

        // The notification id is the request code, so each notification keeps its own intent and
        // extras; posting the same id again replaces that notification and its extras.
        pendingIntent = PendingIntent.getActivity(mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationmanager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The big-text style shows the whole message when expanded, while setContentText supplies
        // the collapsed one-line form.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "notification_channel_id")
                .setSmallIcon(R.mipmap.task_logo)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.task_logo))
                .setContentTitle("目标完成提醒")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setAutoCancel(true);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        // Posting with an id that is already shown replaces that notification instead of adding
        // another.
        notificationmanager.notify(id, builder.build());
    }

    public void showSimpleNotificationByBroadcast(int id, String title, String message, Intent intent) {
        PendingIntent pendingIntent = null;
        // As above: one PendingIntent per notification id, so a later notification leaves the
        // extras of those already shown alone.
        pendingIntent = PendingIntent.getBroadcast(mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Same construction as the activity variant except for the caller's title and sound-only
        // defaults.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "notification_channel_id")
                .setSmallIcon(R.mipmap.task_logo)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.task_logo))
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                .setAutoCancel(true);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        // As above, an existing notification with this id is replaced.
        notificationManager.notify(id, builder.build());
    }
}
