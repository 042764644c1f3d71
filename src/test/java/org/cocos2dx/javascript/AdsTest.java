/*
 * Drives the ad calls of JSHelper against the ad SDK on Robolectric, moving the main looper's
 * clock with idle. It checks what is on screen, which scripts reached the engine bridge and what
 * the SDK logged. Full-screen ads open a separate ad screen, which playAdScreen plays through with
 * the lifecycle Android gives both the game and the ad. Reward results reach the scripts only on
 * the game's next resume.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bytedance.msdk.api.v2.GMAdActivity;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdsTest extends AppTestBase {
    /**
     * 400 ms outlasts the 300 ms that GMBaseAd.loadMs is set back to in PravityActivityTest, so a
     * load started before idle(LOAD) has ended by the time it returns.
     */
    private static final long LOAD = 400;
    /**
     * Time for an ad screen to play and finish itself; playAdScreen asserts isFinishing right
     * after it.
     */
    private static final long PLAY = 1100;

    private static String lastJsCall() {
        // Throws when no script has been handed to the bridge yet, so each caller needs at least
        // one call first.
        return jsCalls().get(jsCalls().size() - 1);
    }

    /** The reward result reaches JS on the next resume of the game. */
    private static void resume(ActivityController<AppActivity> game) {
        game.pause().resume();
        idle(600);
    }

    /**
     * Opens the ad screen that the game started, with the lifecycle Android gives the two, and
     * lets it play through until it has finished and the game is back.
     */
    private static void playAdScreen(ActivityController<AppActivity> game, String word) {
        Intent intent = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(GMAdActivity.class.getName(), intent.getComponent().getClassName());
        // The game pauses before the ad screen is created and stops only after it is set up, as
        // Android orders a new activity covering an old one. The return path below mirrors it: the
        // ad pauses, the game comes back, then the ad stops.
        game.pause();
        ActivityController<GMAdActivity> ad = Robolectric.buildActivity(GMAdActivity.class, intent).setup();
        game.stop();
        assertTrue(showsText(ad.get(), word));
        idle(PLAY);
        assertTrue(ad.get().isFinishing());
        ad.pause();
        game.restart().start().resume();
        ad.stop().destroy();
        idle(600);
    }

    @Test
    public void rewardVideoWatchedReachesJsOnNextResume() {
        ActivityController<AppActivity> game = startGame();
        JSHelper.preloadVideoAd("");
        idle(LOAD);
        JSHelper.showVideoAd("");
        playAdScreen(game, "激励视频");
        assertTrue(lastJsCall().endsWith("java_call_js('onJsShowVideoCb','1');"));
    }

    @Test
    public void rewardVideoFailedLoadWhileShowWaitsReachesJsAsNoReward() throws Exception {
        ActivityController<AppActivity> game = startGame();
        // With the SDK marked uninitialised the load fails, so the show that waits for it ends
        // with no reward, '0', on the next resume.
        setStatic(GMMediationAdSdk.class, "initialized", false);
        JSHelper.showVideoAd("");
        idle(LOAD);
        resume(game);
        assertTrue(lastJsCall().endsWith("java_call_js('onJsShowVideoCb','0');"));
    }

    @Test
    public void bannerShowsInItsContainerAndHideRemovesIt() {
        Activity game = startGame().get();
        JSHelper.showBanner("");
        idle(LOAD);
        assertTrue(showsText(game, "广告 YOUR_BANNER_AD_ID"));
        JSHelper.hideBanner("");
        assertFalse(showsText(game, "广告 YOUR_BANNER_AD_ID"));
    }

    @Test
    public void interstitialCloseReachesJs() {
        ActivityController<AppActivity> game = startGame();
        JSHelper.preloadInsertAd("");
        idle(LOAD);
        JSHelper.showInsertAd("");
        playAdScreen(game, "插屏广告");
        assertTrue(logs("SDK_LOG").contains("[CsjGroMoreAdSdk]   showInsertAd onInterstitialShow"));
        assertTrue(lastJsCall().endsWith("java_call_js('onJsInsertAdClose','null');"));
    }

    @Test
    public void nativeSettlementAdScalesContainerDownNeverUpAndHides() {
        Activity game = startGame().get();
        String word = "广告 YOUR_SETTLEMENT_BANNER_AD_ID";
        // Shown while its preload runs: it shows when the load ends.
        JSHelper.preloadNativeSettlementAd("");
        JSHelper.showNativeSettlementAd("80");
        idle(LOAD);
        // Preload and show are both called, yet only one load may run; the show uses the preload's
        // result.
        assertEquals(1, logs("GMMediationAdSdk").stream().filter(line -> line.contains("load YOUR_SETTLEMENT_BANNER_AD_ID")).count());
        View container = (View) findText(game.getWindow().getDecorView(), word).getParent();
        // A rate of 80 shrinks the container, by the same factor on both axes.
        assertTrue(container.getScaleY() > 0 && container.getScaleY() < 1);
        assertEquals(container.getScaleX(), container.getScaleY(), 0.0001);

        JSHelper.hideNativeSettlementAd("");
        assertFalse(showsText(game, word));

        // Shown with no preload, it loads and shows. A rate past the ad's size keeps it as it is.
        JSHelper.showNativeSettlementAd("1000");
        idle(LOAD);
        assertTrue(showsText(game, word));
        // The container found for the first show is used again, and with 1000 its scale stays
        // exactly 1.
        assertEquals(1f, container.getScaleY(), 0);
    }

    @Test
    public void settlementVideoShowsAndPlaysThrough() {
        ActivityController<AppActivity> game = startGame();
        JSHelper.preloadSettlementVideoAd("");
        idle(LOAD);
        JSHelper.showSettlementVideoAd("");
        playAdScreen(game, "全屏视频");
        assertTrue(logs("SDK_LOG").contains("[CsjGroMoreAdSdk]   preloadSettlementVideoAd onFullVideoAdShow"));
        assertTrue(logs("SDK_LOG").contains("[CsjGroMoreAdSdk]   preloadSettlementVideoAd onFullVideoAdClosed"));
    }

    @Test
    public void splashAgainAfterAMinuteInBackgroundOnly() {
        // Robolectric's clock starts near 0, which the app reads as no stop time.
        idle(1000);
        ActivityController<AppActivity> game = startGame();
        game.pause().stop();
        idle(59_000);
        game.restart().start().resume();
        // 59 s in the background is too short, so no activity is started.
        assertNull(shadowOf(game.get()).getNextStartedActivity());

        game.pause().stop();
        // At 60 s the resume starts SplashActivity with ShowSplashAd set.
        idle(60_000);
        game.restart().start().resume();
        Intent intent = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("ShowSplashAd", false));

        game.pause();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle(LOAD);
        assertTrue(showsText(splash, "开屏广告"));
        assertFalse(splash.isFinishing());
        // The splash finishes its activity once the ad's countdown has run.
        idle(GMSplashAd.COUNTDOWN_MS);
        assertTrue(splash.isFinishing());
    }
}
