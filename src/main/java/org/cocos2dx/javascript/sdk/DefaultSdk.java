/*
 * Fallback adapter that gives every abstract member of AbstrackSdk an empty body, so the game runs
 * with no ad, login, splash or lifecycle behaviour. The one exception is showVideoAd, which
 * answers the script side at once. The base helpers (WebSocket, age hint, toast, vibration, screen
 * size) still work, because they depend only on the references the base class stores.
 */
package org.cocos2dx.javascript.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;

import org.cocos2dx.javascript.JSHelper;
import org.cocos2dx.javascript.SplashAdParams;

public class DefaultSdk extends AbstrackSdk {

    /**
     * Values pushed from the script side are ignored.
     */
    @Override
    public void setJavaValue(String[] argvArray) {

    }

    @Override
    public void preloadSplashAd(SplashAdParams params) {

    }

    @Override
    public void showSplashAd(SplashAdParams params) {

    }

    @Override
    public void showPrivacyPage() {

    }

    @Override
    public void accountLogin(String[] argvArray) {

    }

    @Override
    public void pvpLogin(String[] argvArray) {

    }

    @Override
    public void showMoreGame(String[] argvArray) {

    }

    @Override
    public void showBanner(String[] argvArray) {

    }

    @Override
    public void hideBanner(String[] argvArray) {

    }

    @Override
    public void showInsertAd(String[] argvArray) {

    }

    @Override
    public void preloadInsertAd(String[] argvArray) {

    }

    /**
     * Reports true to JSHelper at once without showing anything, so script code waiting on a video
     * result is answered as if the video finished. Every other ad call in this class does nothing.
     */
    @Override
    public void showVideoAd(String[] argvArray) {
        JSHelper.onJsShowVideoCb(true);
    }

    @Override
    public void preloadVideoAd(String[] argvArray) {

    }

    @Override
    public void showSettlementVideoAd(String[] argvArray) {

    }

    @Override
    public void preloadSettlementVideoAd(String[] argvArray) {

    }

    @Override
    public void showNativeSettlementAd(String[] argvArray) {

    }

    @Override
    public void preloadNativeSettlementAd(String[] argvArray) {

    }

    @Override
    public void hideNativeSettlementAd(String[] argvArray) {

    }

    @Override
    public void clickNativeSettlementAd(String[] argvArray) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onPause() {

    }

    /**
     * Empty hook; activityOnC has already stored the activity by the time this runs, so helpers
     * that read it keep working.
     */
    @Override
    protected void activityOnCreate() {

    }

    @Override
    protected void applicationOnCreate() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void onAllActivityPause(Activity activity) {

    }

    @Override
    public void onAllActivityResume(Activity activity) {

    }

    @Override
    public void onAllActivityOnCreate(Activity activity) {

    }

    /**
     * There is nothing to release, since no splash ad is ever created here.
     */
    @Override
    public void destroySplashAd() {

    }

    @Override
    public void onBackPressed(String[] argvArray) {

    }
}
