/*
 * Checks process start. The Application is GameApplication and has already initialised the ad and
 * tracking SDKs, judged by their log lines. The launcher intent resolves to PravityActivity, whose
 * age hint view is on screen once it is set up.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTestBase {

    @Test
    public void applicationInitialisesSdksAndLauncherOpens() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        // get(0) requires the initialise line to be the first log under that tag, so any earlier
        // log there fails the test.
        assertTrue(logs("GMMediationAdSdk").get(0).startsWith("initialize appId:YOUR_APP_ID"));
        assertTrue(logs("Umeng").contains("init appKey:YOUR_UMENG_APP_KEY channel:Douyin deviceType:1"));

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(PravityActivity.class.getName(), launcher.activityInfo.name);

        Activity activity = Robolectric.buildActivity(PravityActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(com.hly.kldzjs.app.R.id.ageHint).isShown());
    }
}
