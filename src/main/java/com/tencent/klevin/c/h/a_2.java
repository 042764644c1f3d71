package com.tencent.klevin.c.h;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.tencent.klevin.R;
import com.tencent.klevin.ads.receiver.NotificationBroadcastReceiver;
import com.tencent.klevin.ads.view.AlertDialogActivity;
import com.tencent.klevin.base.log.ARMLog;
import com.tencent.klevin.c.c.D;
import com.tencent.klevin.r;
import com.tencent.klevin.utils.K;
import com.tencent.klevin.utils.N;
import com.tencent.klevin.utils.x;

import java.util.Map;

/**
 * 通知栏构建类：用于更新通知栏内容
 */
public class a_2 {
    /**
     * Posted notifications always use a.J() as their id, so each task owns one notification that
     * every update replaces.
     */
    private final NotificationManager c;
    private final b.a_2 b_3;
    private final D a;
    /**
     * Built once in the constructor and changed in place by every update, so views hidden or shown
     * by one call stay that way for the next.
     */
    private RemoteViews d;
    private String e;
    // 上次刷新进度的时间
    private long f = 0;
    // 两次刷新进度之间的最小间隔（毫秒）
    private long g = 100;


    /**
     * Progress starts at 1 of 100. A missing "appName" extra leaves e null, and the title then
     * reads "正在下载 null".
     */
    public a_2(Context context, D downloadTask) {
        this.a = downloadTask;
        this.b_3 = new b.a_2(context);
        this.c = b.a(context);
        // 初始化
        d = new RemoteViews(context.getPackageName(), R.layout.klevin_download_notification_v2);

        String formatTime = N.a(this.a.c());
        Map extra = downloadTask.n();
        e = (String) extra.get("appName");
        Bitmap iconBitmap = com.tencent.klevin.utils.b.a((String) extra.get("appIconUrl"));

        d.setTextViewText(R.id.tv_task_begin_time, formatTime);
        //显示app名称
        d.setTextViewText(R.id.klevin_notify_title, "正在下载 " + e);
        //显示app图标
        d.setImageViewBitmap(R.id.klevin_notify_icon, iconBitmap);
        //进度条
        d.setProgressBar(R.id.notify_download_progress, 100, 1, false);
        ARMLog.d("KLEVINSDK_downloadApk", context.getString(R.string.klevin_init_apknotification,
                e, extra.get("appIconUrl"), downloadTask.p(), downloadTask.v()));
    }


    /**
     * Request code 0 is shared by every task. Intents that compare equal map to one PendingIntent,
     * and FLAG_UPDATE_CURRENT overwrites its extras.
     */
    private PendingIntent a(Intent intent) {
        return PendingIntent.getActivity(r.a().b(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent d() {
        Intent intent = new Intent(r.a().b(), AlertDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("url", a.M());
        intent.putExtra("fileName", a.p());
        intent.putExtra("taskId", a.J());
        intent.putExtra("appName", e);
        // The request code a.J() separates tasks, because extras alone never make PendingIntents
        // distinct. FLAG_CANCEL_CURRENT drops any earlier one, so stale extras are never
        // delivered.
        return PendingIntent.getActivity(r.a().b(), a.J(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent e() {
        Intent intent = new Intent(r.a().b(), NotificationBroadcastReceiver.class);
        intent.setAction("notification_pause");
        intent.putExtra("url", a.M());
        intent.putExtra("fileName", a.p());
        // Pause and restart share a.J() but differ in action, so they stay distinct
        // PendingIntents. FLAG_ONE_SHOT makes each usable once, so every refresh attaches a new
        // one.
        return PendingIntent.getBroadcast(r.a().b(), a.J(), intent, PendingIntent.FLAG_ONE_SHOT);
    }

    private PendingIntent f() {
        Intent intent = new Intent(r.a().b(), NotificationBroadcastReceiver.class);
        intent.setAction("notification_restart");
        intent.putExtra("url", a.M());
        intent.putExtra("fileName", a.p());
        return PendingIntent.getBroadcast(r.a().b(), a.J(), intent, PendingIntent.FLAG_ONE_SHOT);
    }

    /**
     * 下载完成通知
     */
    public void a() {
        // The file is expected at a.r() + "/" + a.p().
        Intent intent = x.a(a.r() + "/" + a.p());
        // When no activity resolves the intent, nothing is posted and the last progress
        // notification stays as it was.
        if (intent != null && r.a().b().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            d.setTextViewText(R.id.klevin_notify_title, "已完成下载 " + e);
            d.setTextViewText(R.id.klevin_notify_message, "点击立刻安装");
            d.setViewVisibility(R.id.notify_download_progress, View.GONE);
            d.setViewVisibility(R.id.klevin_notify_pause_restart, View.GONE);
            Notification notification = b_3
                    .c(R.mipmap.klevin_notification_small_icon)
                    .a(d)
                    .a(false)
                    .b(true)
                    .a(-1)
                    .b(2)
                    .a(a(intent))
                    .a();
            try {
                // Same id as the progress notification, so this one replaces it. Failures are
                // logged, not rethrown.
                c.notify(a.J(), notification);
            } catch (Exception ex) {
                com.tencent.klevin.c.j.b.b("KLEVINSDK_apkNotification", "downOver:" + ex.toString());
            }
        }
    }

    /*
     *   活动通知
     * */
    public void a(long downloadedBytes, long speed) {
        // Throttle: a redraw happens only when more than g ms have passed since f. Because f
        // starts at 0, the first call always redraws.
        if (System.currentTimeMillis() - f > g) {
            f = System.currentTimeMillis();
            long remainBytes = a.C() - a.j();
            String estimateTime = "--分--秒";
            if (a.G() != 0) {
                // The cast truncates. For example, 10,000,000 remaining at a.G() of 3,000,000
                // gives 3. The zero check keeps the placeholder instead of dividing by 0.
                estimateTime = N.a((int) ((float) remainBytes / a.G()));
                // Once a rate is known, redraws slow to one per 5 s. c() puts g back to 100.
                g = 5000;
            }
            d.setTextViewText(R.id.klevin_notify_message, r.a().b().getString(R.string.klevin_notification_message,
                    K.a(a.j(), a.C()),
                    K.a(a.G()),
                    estimateTime));
            // a.z() is used as-is on the 0..100 scale set in the constructor.
            d.setProgressBar(R.id.notify_download_progress, 100, a.z(), false);
            d.setImageViewResource(R.id.klevin_notify_pause_restart, R.mipmap.klevin_notification_pause_icon);
            // Attached again on each redraw because the one-shot pause intent is used up after a
            // tap.
            d.setOnClickPendingIntent(R.id.klevin_notify_pause_restart, e());
            d.setViewVisibility(R.id.notify_download_progress, View.VISIBLE);
            d.setViewVisibility(R.id.klevin_notify_pause_restart, View.VISIBLE);
            Notification notification = b_3
                    .c(R.mipmap.klevin_notification_small_icon)
                    .a(d)
                    .a(false)
                    .b(true)
                    .a(8)
                    .b(2)
                    .a(d())
                    .a(new long[]{0})  // 振动参数
                    .a((Uri) null)    // 音频参数
                    .a();
            try {
                c.notify(a.J(), notification);
            } catch (Exception ex) {
                com.tencent.klevin.c.j.b.b("KLEVINSDK_apkNotification", "updateProgress:" + ex.toString());
            }
        }
    }

    /*
     *   暂停通知
     * */
    public void b() {
        // Not throttled. Visibility of the bar and button is left as the last update set it. Only
        // the icon and action switch to restart.
        d.setTextViewText(R.id.klevin_notify_message, r.a().b().getString(R.string.klevin_notification_pause_message,
                K.a(a.j(), a.C())));
        d.setProgressBar(R.id.notify_download_progress, 100, a.z(), false);
        d.setOnClickPendingIntent(R.id.klevin_notify_pause_restart, f());
        d.setImageViewResource(R.id.klevin_notify_pause_restart, R.mipmap.klevin_notification_restart_icon);
        Notification notification = b_3
                .c(R.mipmap.klevin_notification_small_icon)
                .a(d)
                .a(false)
                .b(true)
                .a(8)
                .b(2)
                .a(d())
                .a(new long[]{0})
                .a((Uri) null)
                .a();
        try {
            c.notify(a.J(), notification);
        } catch (Exception ex) {
            com.tencent.klevin.c.j.b.b("KLEVINSDK_apkNotification", "pause:" + ex.toString());
        }
    }

    /*
     *   重新开始通知
     * */
    public void c() {
        // Same text as the progress update, but not throttled, and it leaves g alone while it
        // builds the text.
        long remainBytes = a.C() - a.j();
        String estimateTime = "--分--秒";
        if (a.G() != 0) {
            estimateTime = N.a((int) ((float) remainBytes / a.G()));
        }
        d.setTextViewText(R.id.klevin_notify_message, r.a().b().getString(R.string.klevin_notification_message,
                K.a(a.j(), a.C()),
                K.a(a.G()),
                estimateTime));
        d.setProgressBar(R.id.notify_download_progress, 100, a.z(), false);
        d.setImageViewResource(R.id.klevin_notify_pause_restart, R.mipmap.klevin_notification_pause_icon);
        d.setOnClickPendingIntent(R.id.klevin_notify_pause_restart, e());
        d.setViewVisibility(R.id.notify_download_progress, View.VISIBLE);
        d.setViewVisibility(R.id.klevin_notify_pause_restart, View.VISIBLE);
        Notification notification = b_3
                .c(R.mipmap.klevin_notification_small_icon)
                .a(d)
                .a(false)
                .b(true)
                .a(8)
                .b(2)
                .a(d())
                .a(new long[]{0})
                .a((Uri) null)
                .a();
        try {
            c.notify(a.J(), notification);
        } catch (Exception ex) {
            com.tencent.klevin.c.j.b.b("KLEVINSDK_apkNotification", "restart:" + ex.toString());
        }
        // Set after posting so the first progress updates after a restart come through quickly
        // again, until a rate is known.
        g = 100;
    }
}
