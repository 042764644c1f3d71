/*
 * Checks that tracking calls from the game reach the analytics SDKs by reading back each SDK's log
 * lines: event ids reach Umeng, account logins reach AppLog, and AppLog starts only with the first
 * created activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class TrackTest extends AppTestBase {

    @Test
    public void trackEventSendsEventIdToUmeng() {
        startGame();
        JSHelper.trackEvent("level_start|event_level_1");
        assertTrue(logs("Umeng").contains("onEvent event_level_1"));
    }

    @Test
    public void accountLoginRegistersOnlyNewAccounts() {
        startGame();
        // Counting first skips the init and onResume lines that startGame logs, so the sublist
        // holds only the login reports.
        int before = logs("AppLog").size();
        // A leading 1 gives a register before the login; a leading 0 gives the login alone.
        JSHelper.accountLogin("1|u1");
        JSHelper.accountLogin("0|u1");
        assertEquals(Arrays.asList(
                "onEventRegister method:GAME_ACCOUNT isSuccess:true",
                "onEventLogin method:GAME_ACCOUNT isSuccess:true",
                "onEventLogin method:GAME_ACCOUNT isSuccess:true"), logs("AppLog").subList(before, logs("AppLog").size()));
    }

    @Test
    public void appLogStartsAtFirstActivityCreationAndOnlyThenGetsPauseAndResume() {
        // This activity is built but never created, so its resume and pause must log nothing.
        Activity early = Robolectric.buildActivity(Activity.class).get();
        SdkManager.getInstTrack().onAllActivityResume(early);
        SdkManager.getInstTrack().onAllActivityPause(early);
        assertTrue(logs("AppLog").isEmpty());

        startGame();
        assertEquals(Arrays.asList(
                "init aid:YOUR_APPLOG_APP_ID channel:toutiao uriConfig:0 enablePlay:true autoStart:true",
                "onResume AppActivity"), logs("AppLog"));
    }
}
