/*
 * Builds a download task D in a temporary folder, hands it to a_2 and reads back the notification
 * posted under id 7 from Robolectric's NotificationManager. It inflates the notification's remote
 * views to check title, message, progress, button icon and click intent. The tests pin down the
 * progress text, the throttle between updates, the pause and restart icons, and when a finished
 * download posts an install prompt.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.klevin.R;
import com.tencent.klevin.c.c.D;
import com.tencent.klevin.c.h.a_2;
import com.tencent.klevin.utils.x;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class DownloadNotificationTest extends AppTestBase {
    /**
     * 1,048,576 bytes. The sizes below are whole multiples of it, so the text shows them as 1.0MB,
     * 2.0MB and 10.0MB.
     */
    private static final long MB = 1024 * 1024;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    /** Robolectric's clock starts near 0, where a_2's throttle would hold back the first update. */
    @Before
    public void clockRunsAWhile() {
        idle(1000);
    }

    private D task() {
        D task = new D();
        task.url = "http://localhost/game.apk";
        task.fileName = "game.apk";
        task.folder = folder.getRoot().getPath();
        // Matches the id that posted() reads from the manager.
        task.id = 7;
        task.startTime = System.currentTimeMillis();
        task.extras.put("appName", "小游戏");
        task.totalBytes = 10 * MB;
        // 1 MB of 10 MB gives the progress of 10 asserted below.
        task.downloadedBytes = MB;
        return task;
    }

    private View posted() {
        Notification notification = shadowOf(manager).getNotification(7);
        // The remote views are applied to get a real view tree for findViewById; null means
        // nothing was posted under id 7.
        return notification == null ? null : notification.contentView.apply(context, null);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void progressIsThrottledAndShowsTimeLeftOnceSpeedIsKnown() {
        D task = task();
        a_2 notification = new a_2(context, task);
        notification.a(task.j(), task.G());
        View view = posted();
        assertEquals("正在下载 小游戏", text(view, R.id.klevin_notify_title));
        // With no speed set, the rate reads 0B/s and the time left stays as dashes.
        assertEquals("1.0MB/10.0MB 0B/s 剩余 --分--秒", text(view, R.id.klevin_notify_message));
        assertEquals(10, ((ProgressBar) view.findViewById(R.id.notify_download_progress)).getProgress());

        Notification first = shadowOf(manager).getNotification(7);
        task.downloadedBytes = 2 * MB;
        notification.a(task.j(), task.G());
        // An update straight after the first is held back, so the manager still holds the same
        // Notification object.
        assertSame(first, shadowOf(manager).getNotification(7));

        idle(150);
        task.speed = MB;
        notification.a(task.j(), task.G());
        // After 150 ms the update goes out: 8 MB left at 1 MB/s gives 8 s.
        assertEquals("2.0MB/10.0MB 1.0MB/s 剩余 0分8秒", text(posted(), R.id.klevin_notify_message));
    }

    @Test
    public void pauseSwitchesButtonToRestart() {
        D task = task();
        a_2 notification = new a_2(context, task);
        notification.a(task.j(), task.G());
        notification.b();
        View view = posted();
        assertEquals("已暂停 1.0MB/10.0MB", text(view, R.id.klevin_notify_message));
        ImageView button = view.findViewById(R.id.klevin_notify_pause_restart);
        assertEquals(R.mipmap.klevin_notification_restart_icon, shadowOf(button.getDrawable()).getCreatedFromResId());

        // c() switches the button back to the pause icon.
        notification.c();
        button = posted().findViewById(R.id.klevin_notify_pause_restart);
        assertEquals(R.mipmap.klevin_notification_pause_icon, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void finishedDownloadPostsInstallOnlyWhereAnInstallerResolves() throws Exception {
        D task = task();
        a_2 notification = new a_2(context, task);
        notification.a();
        // With no file in the folder, nothing is posted.
        assertNull(posted());

        File apk = new File(folder.getRoot(), "game.apk");
        apk.createNewFile();
        notification.a();
        // The file alone is not enough while no activity resolves the intent that x.a builds for
        // its path.
        assertNull(posted());

        ResolveInfo installer = new ResolveInfo();
        installer.activityInfo = new ActivityInfo();
        installer.activityInfo.packageName = "com.android.packageinstaller";
        installer.activityInfo.name = "InstallActivity";
        // Registering an installer for x.a's intent on that path makes the next call post the
        // finished notification.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(x.a(apk.getPath()), installer);
        notification.a();
        View view = posted();
        assertEquals("已完成下载 小游戏", text(view, R.id.klevin_notify_title));
        assertEquals("点击立刻安装", text(view, R.id.klevin_notify_message));
        Intent install = shadowOf(shadowOf(manager).getNotification(7).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertNotNull(install.getData());
    }
}
