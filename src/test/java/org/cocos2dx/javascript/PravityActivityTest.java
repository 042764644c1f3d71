/*
 * Drives PravityActivity, the launcher screen, through consent, the policy page, the age hint, the
 * splash ad and the hand-off to AppActivity. It checks the consent stored under PRAVICY_OK, what
 * is shown and which activity is started. Time moves only through idle, so each wait places a
 * check just before or after the splash delay, the load timeout or the ad's countdown.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.hly.kldzjs.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class PravityActivityTest extends AppTestBase {
    private static final String SPLASH = "开屏广告";

    private static PravityActivity launch() {
        PravityActivity activity = Robolectric.buildActivity(PravityActivity.class).setup().get();
        idle(0);
        return activity;
    }

    /** The splash shows 1 s after consent, and at its end the game opens and this screen goes. */
    private static void assertSplashThenGame(Activity activity) {
        // 900 ms and then 200 more put the two checks on either side of the 1 s delay.
        idle(900);
        assertFalse(showsText(activity, SPLASH));
        idle(200);
        assertTrue(showsText(activity, SPLASH));
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(GMSplashAd.COUNTDOWN_MS);
        assertGame(activity);
    }

    private static void assertGame(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchAgreeStoresConsentThenSplashThenGame() {
        PravityActivity activity = launch();
        assertTrue(activity.findViewById(R.id.btn_policy).isShown());
        // The consent dialog's agree button carries the id btn_age_hint_ok.
        activity.findViewById(R.id.btn_age_hint_ok).performClick();
        assertFalse(activity.findViewById(R.id.btn_policy).isShown());
        assertEquals("1", Utils.getValue(activity, "PRAVICY_OK"));
        assertSplashThenGame(activity);
    }

    @Test
    public void denyStoresNothingAndClosesSoNextLaunchAsksAgain() {
        PravityActivity activity = launch();
        activity.findViewById(R.id.lg_privacy_policy_deny).performClick();
        assertNull(Utils.getValue(activity, "PRAVICY_OK"));
        assertTrue(activity.isFinishing());
        // Waiting past the splash delay shows that denying started neither splash nor game.
        idle(1100);
        assertFalse(showsText(activity, SPLASH));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing was stored, so a fresh launch shows the consent dialog again.
        assertTrue(launch().findViewById(R.id.btn_policy).isShown());
    }

    @Test
    public void splashLoadTimeoutOpensGameAndLetsNextLoadRun() {
        // A 5 s load outlasts the timeout, which the waits place between 3.9 s and 4.1 s after
        // consent.
        GMBaseAd.loadMs = 5000;
        try {
            PravityActivity activity = launch();
            activity.findViewById(R.id.btn_age_hint_ok).performClick();
            idle(3900);
            assertNull(shadowOf(activity).getNextStartedActivity());
            idle(200);
            assertGame(activity);
        } finally {
            // Restored to 300 ms in finally, since the field is static and shared by every later
            // test.
            GMBaseAd.loadMs = 300;
        }
        ShadowLog.clear();
        // A new preload must start its own load, so the timed-out one holds nothing back.
        SdkManager.getInst().preloadSplashAd(new SplashAdParams());
        assertTrue(logs("GMMediationAdSdk").get(0).startsWith("GMSplashAd load"));
    }

    @Test
    public void storedConsentSkipsDialogAndSecondLaunchGoesStraightToGame() {
        Utils.setValue(RuntimeEnvironment.getApplication(), "PRAVICY_OK", "1");
        PravityActivity activity = launch();
        // With consent stored the dialog is never inflated, so its button is not found at all.
        assertNull(activity.findViewById(R.id.btn_policy));
        assertSplashThenGame(activity);

        // A second launch in the same process skips the splash; AppTestBase resets
        // bIsFirstEnterGame after each test.
        assertGame(launch());
    }

    @Test
    public void policyPageShowsPrivacyUrlAndBackHidesIt() {
        PravityActivity activity = launch();
        activity.findViewById(R.id.btn_policy).performClick();
        WebView webView = activity.findViewById(R.id.privacy_webview);
        assertTrue(webView.isShown());
        assertEquals("https://m.game.example/game/privacy/?gameid=21", shadowOf(webView).getLastLoadedUrl());

        activity.findViewById(R.id.iv_privacy_back).performClick();
        assertFalse(webView.isShown());
        activity.findViewById(R.id.btn_policy).performClick();
        // Opening the policy again brings back the same WebView.
        assertSame(webView, activity.findViewById(R.id.privacy_webview));
        assertTrue(webView.isShown());
    }

    @Test
    public void openAgeHintHoldsBackSplashUntilItsOk() {
        PravityActivity activity = launch();
        activity.findViewById(R.id.btn_age_hint_ok).performClick();
        activity.findViewById(R.id.ageHint).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The age hint opens as the newest child of the content view.
        View ageHint = content.getChildAt(content.getChildCount() - 1);
        assertTrue(ageHint.isShown());

        // 2 s is well past the splash delay, yet the open age hint holds the splash back; its OK
        // shows the splash at once.
        idle(2000);
        assertFalse(showsText(activity, SPLASH));
        ageHint.findViewById(R.id.btn_age_hint_ok).performClick();
        assertFalse(ageHint.isShown());
        assertTrue(showsText(activity, SPLASH));
        idle(GMSplashAd.COUNTDOWN_MS);
        assertGame(activity);
    }
}
