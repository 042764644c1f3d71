/*
 * Builds one download notification for a task and reposts it as the download changes state. The
 * constructor creates a RemoteViews layout with the start time, title, icon and a progress bar,
 * and every later call edits that same layout before posting it through the shared builder.
 * a(long, long) posts throttled progress updates, b() switches the button to restart, c() redraws
 * progress at once and resets the throttle, and a() turns the notification into an install prompt.
 * lastRefreshTime and refreshInterval are shared only by a(long, long) and c(). Each post catches
 * and logs exceptions from notify, so failures never reach the caller.
 */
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
     * Posted notifications always use downloadTask.J() as their id, so each task owns one
     * notification that every update replaces.
     */
    private final NotificationManager notificationManager;
    /**
     * One builder instance serves every post; each method runs its whole chain again before
     * building, so no method depends on another having configured it first.
     */
    private final b.a_2 builder;
    private final D downloadTask;
    /**
     * Created once and changed in place, so any view state set by one call stays until another
     * call changes it; this is why visibility is set explicitly in the progress and restart paths.
     */
    private RemoteViews remoteViews;
    /**
     * Read once from the task extras and reused in every title and as an extra of the dialog
     * intent.
     */
    private String appName;
    // 上次刷新进度的时间
    private long lastRefreshTime = 0;
    // 两次刷新进度之间的最小间隔（毫秒）
    private long refreshInterval = 100;


    /**
     * Progress starts at 1 of 100. A missing "appName" extra leaves appName null, and the title
     * then reads "正在下载 null".
     */
    public a_2(Context context, D downloadTask) {
        this.downloadTask = downloadTask;
        this.builder = new b.a_2(context);
        this.notificationManager = b.a(context);
        // 初始化
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.klevin_download_notification_v2);

        // Formatted only here; no later call rewrites the begin-time view.
        String formatTime = N.a(this.downloadTask.c());
        // The map is dereferenced without a check, so downloadTask.n() must not return null.
        Map extra = downloadTask.n();
        appName = (String) extra.get("appName");
        Bitmap iconBitmap = com.tencent.klevin.utils.b.a((String) extra.get("appIconUrl"));

        remoteViews.setTextViewText(R.id.tv_task_begin_time, formatTime);
        //显示app名称
        remoteViews.setTextViewText(R.id.klevin_notify_title, "正在下载 " + appName);
        //显示app图标
        remoteViews.setImageViewBitmap(R.id.klevin_notify_icon, iconBitmap);
        //进度条
        remoteViews.setProgressBar(R.id.notify_download_progress, 100, 1, false);
        ARMLog.d("KLEVINSDK_downloadApk", context.getString(R.string.klevin_init_apknotification,
                appName, extra.get("appIconUrl"), downloadTask.p(), downloadTask.v()));
    }


    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means a matching earlier PendingIntent has its
     * extras replaced instead of a second one being created.
     */
    private PendingIntent installIntent(Intent intent) {
        return PendingIntent.getActivity(r.a().b(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent dialogIntent() {
        Intent intent = new Intent(r.a().b(), AlertDialogActivity.class);
        // FLAG_ACTIVITY_NO_USER_ACTION keeps the activity being paused from getting
        // onUserLeaveHint when the dialog opens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("url", downloadTask.M());
        intent.putExtra("fileName", downloadTask.p());
        intent.putExtra("taskId", downloadTask.J());
        intent.putExtra("appName", appName);
        // The request code downloadTask.J() separates tasks, because extras alone never make
        // PendingIntents distinct. FLAG_CANCEL_CURRENT drops any earlier one, so stale extras are
        // never delivered.
        return PendingIntent.getActivity(r.a().b(), downloadTask.J(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent pauseIntent() {
        Intent intent = new Intent(r.a().b(), NotificationBroadcastReceiver.class);
        intent.setAction("notification_pause");
        intent.putExtra("url", downloadTask.M());
        intent.putExtra("fileName", downloadTask.p());
        // Pause and restart share downloadTask.J() but differ in action, so they stay distinct
        // PendingIntents. FLAG_ONE_SHOT makes each usable once, so every refresh attaches a new
        // one.
        return PendingIntent.getBroadcast(r.a().b(), downloadTask.J(), intent, PendingIntent.FLAG_ONE_SHOT);
    }

    /**
     * Mirrors pauseIntent except for the action string, which is what lets the receiver tell a
     * restart click from a pause click.
     */
    private PendingIntent restartIntent() {
        Intent intent = new Intent(r.a().b(), NotificationBroadcastReceiver.class);
        intent.setAction("notification_restart");
        intent.putExtra("url", downloadTask.M());
        intent.putExtra("fileName", downloadTask.p());
        return PendingIntent.getBroadcast(r.a().b(), downloadTask.J(), intent, PendingIntent.FLAG_ONE_SHOT);
    }

    /**
     * 下载完成通知
     */
    public void a() {
        // The file is expected at downloadTask.r() + "/" + downloadTask.p().
        Intent intent = x.a(downloadTask.r() + "/" + downloadTask.p());
        // The install notification is posted only if x.a returns an intent and some installed
        // activity resolves it; otherwise nothing is posted and the last progress or pause state
        // stays on screen.
        if (intent != null && r.a().b().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            remoteViews.setTextViewText(R.id.klevin_notify_title, "已完成下载 " + appName);
            remoteViews.setTextViewText(R.id.klevin_notify_message, "点击立刻安装");
            // Hidden on the shared layout, so they stay hidden until a(long, long) or c() makes
            // them visible again.
            remoteViews.setViewVisibility(R.id.notify_download_progress, View.GONE);
            remoteViews.setViewVisibility(R.id.klevin_notify_pause_restart, View.GONE);
            // Unlike the progress chains, this one passes -1 instead of 8, skips the long[] and
            // Uri calls, and uses the install intent in place of the dialog intent.
            Notification notification = builder
                    .c(R.mipmap.klevin_notification_small_icon)
                    .a(remoteViews)
                    .a(false)
                    .b(true)
                    .a(-1)
                    .b(2)
                    .a(installIntent(intent))
                    .a();
            try {
                notificationManager.notify(downloadTask.J(), notification);
            } catch (Exception ex) {
                com.tencent.klevin.c.j.b.b("KLEVINSDK_apkNotification", "downOver:" + ex.toString());
            }
        }
    }

    /*
     *   活动通知
     * */
    public void a(long downloadedBytes, long speed) {
        // Throttle: a redraw happens only when more than refreshInterval ms have passed since
        // lastRefreshTime. Because lastRefreshTime starts at 0, the first call always redraws.
        if (System.currentTimeMillis() - lastRefreshTime > refreshInterval) {
            // Stamped before the notification is built, so a redraw whose notify fails still
            // counts toward the throttle.
            lastRefreshTime = System.currentTimeMillis();
            long remainBytes = downloadTask.C() - downloadTask.j();
            String estimateTime = "--分--秒";
            if (downloadTask.G() != 0) {
                // The cast truncates. For example, 10,000,000 remaining at downloadTask.G() of
                // 3,000,000 gives 3. The zero check keeps the placeholder instead of dividing by 0.
                estimateTime = N.a((int) ((float) remainBytes / downloadTask.G()));
                // Once a rate is known, redraws slow to one per 5 s. c() puts refreshInterval back
                // to 100.
                refreshInterval = 5000;
            }
            remoteViews.setTextViewText(R.id.klevin_notify_message, r.a().b().getString(R.string.klevin_notification_message,
                    K.a(downloadTask.j(), downloadTask.C()),
                    K.a(downloadTask.G()),
                    estimateTime));
            // downloadTask.z() is used as-is on the 0..100 scale set in the constructor.
            remoteViews.setProgressBar(R.id.notify_download_progress, 100, downloadTask.z(), false);
            // The icon, click target and visibility are set again on each redraw because b() swaps
            // in the restart button and a() hides these views on the shared layout.
            remoteViews.setImageViewResource(R.id.klevin_notify_pause_restart, R.mipmap.klevin_notification_pause_icon);
            remoteViews.setOnClickPendingIntent(R.id.klevin_notify_pause_restart, pauseIntent());
            remoteViews.setViewVisibility(R.id.notify_download_progress, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.klevin_notify_pause_restart, View.VISIBLE);
            Notification notification = builder
                    .c(R.mipmap.klevin_notification_small_icon)
                    .a(remoteViews)
                    .a(false)
                    .b(true)
                    .a(8)
                    .b(2)
                    .a(dialogIntent())
                    .a(new long[]{0})  // 振动参数
                    .a((Uri) null)    // 音频参数
                    .a();
            try {
                notificationManager.notify(downloadTask.J(), notification);
            } catch (Exception ex) {
                com.tencent.klevin.c.j.b.b("KLEVINSDK_apkNotification", "updateProgress:" + ex.toString());
            }
        }
    }

    /*
     *   暂停通知
     * */
    public void b() {
        // Not throttled and leaves refreshInterval as it is, so after a pause a(long, long) may
        // still be spaced 5 s apart until c() runs.
        remoteViews.setTextViewText(R.id.klevin_notify_message, r.a().b().getString(R.string.klevin_notification_pause_message,
                K.a(downloadTask.j(), downloadTask.C())));
        remoteViews.setProgressBar(R.id.notify_download_progress, 100, downloadTask.z(), false);
        // The restart intent replaces the pause target on the shared layout; the next a(long,
        // long) or c() puts the pause intent and icon back.
        remoteViews.setOnClickPendingIntent(R.id.klevin_notify_pause_restart, restartIntent());
        // Visibility is not touched here, so the bar and button show only if an earlier call left
        // them visible.
        remoteViews.setImageViewResource(R.id.klevin_notify_pause_restart, R.mipmap.klevin_notification_restart_icon);
        Notification notification = builder
                .c(R.mipmap.klevin_notification_small_icon)
                .a(remoteViews)
                .a(false)
                .b(true)
                .a(8)
                .b(2)
                .a(dialogIntent())
                .a(new long[]{0})
                .a((Uri) null)
                .a();
        try {
            notificationManager.notify(downloadTask.J(), notification);
        } catch (Exception ex) {
            com.tencent.klevin.c.j.b.b("KLEVINSDK_apkNotification", "pause:" + ex.toString());
        }
    }

    /*
     *   重新开始通知
     * */
    public void c() {
        // Same text as the progress update, but not throttled, and it leaves refreshInterval alone
        // while it builds the text.
        long remainBytes = downloadTask.C() - downloadTask.j();
        // Same placeholder, zero check and truncating division as the progress update, for example
        // 10,000,000 remaining at 3,000,000 gives 3.
        String estimateTime = "--分--秒";
        if (downloadTask.G() != 0) {
            estimateTime = N.a((int) ((float) remainBytes / downloadTask.G()));
        }
        remoteViews.setTextViewText(R.id.klevin_notify_message, r.a().b().getString(R.string.klevin_notification_message,
                K.a(downloadTask.j(), downloadTask.C()),
                K.a(downloadTask.G()),
                estimateTime));
        remoteViews.setProgressBar(R.id.notify_download_progress, 100, downloadTask.z(), false);
        remoteViews.setImageViewResource(R.id.klevin_notify_pause_restart, R.mipmap.klevin_notification_pause_icon);
        remoteViews.setOnClickPendingIntent(R.id.klevin_notify_pause_restart, pauseIntent());
        remoteViews.setViewVisibility(R.id.notify_download_progress, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.klevin_notify_pause_restart, View.VISIBLE);
        Notification notification = builder
                .c(R.mipmap.klevin_notification_small_icon)
                .a(remoteViews)
                .a(false)
                .b(true)
                .a(8)
                .b(2)
                .a(dialogIntent())
                .a(new long[]{0})
                .a((Uri) null)
                .a();
        try {
            notificationManager.notify(downloadTask.J(), notification);
        } catch (Exception ex) {
            com.tencent.klevin.c.j.b.b("KLEVINSDK_apkNotification", "restart:" + ex.toString());
        }
        // Reset after posting, so later progress calls go back to 100 ms spacing; lastRefreshTime
        // is left alone, so the next redraw still waits 100 ms from the last throttled one.
        refreshInterval = 100;
    }
}
