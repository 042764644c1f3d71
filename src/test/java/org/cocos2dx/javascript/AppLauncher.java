package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app on Robolectric, the Android host here, and is not a test: Robolectric creates
 * the Application from the manifest, then this launches the MAIN/LAUNCHER activity as Android's
 * launcher does and lets the main looper run for a few seconds. The app's log goes to the console.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        System.setProperty("robolectric.logging", "stdout");
        Result result = JUnitCore.runClasses(AppLauncher.class);
        if (!result.wasSuccessful()) {
            result.getFailures().get(0).getException().printStackTrace();
        }
        // Robolectric leaves threads running that would keep the JVM up.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        ResolveInfo launcher = application.getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setClassName(application, launcher.activityInfo.name);
        Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(android.app.Activity.class), intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
