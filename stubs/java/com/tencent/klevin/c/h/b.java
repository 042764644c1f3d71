/*
 * Stand-in for part of the Klevin ad SDK (not here, and not served): the NotificationManager,
 * and a_2, a builder over Notification.Builder on the SDK's download channel.
 */
package com.tencent.klevin.c.h;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

public class b {
    static final String CHANNEL_ID = "klevin_download";

    public static NotificationManager a(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static class a_2 {
        private final Notification.Builder builder;

        public a_2(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                b.a(context).createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
        }

        /** Small icon. */
        public a_2 c(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Custom content view. */
        public a_2 a(RemoteViews views) {
            builder.setContent(views);
            return this;
        }

        /** Ongoing. */
        public a_2 a(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        /** Cancelled when tapped. */
        public a_2 b(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Notification defaults (sound, vibration, lights). */
        public a_2 a(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        /** Priority. */
        public a_2 b(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /** What a tap on the notification opens. */
        public a_2 a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public a_2 a(long[] vibrate) {
            builder.setVibrate(vibrate);
            return this;
        }

        public a_2 a(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public Notification a() {
            return builder.build();
        }
    }
}
