/*
 * Sends events to Umeng. The SDK is set up in the application hook with the Douyin channel, the
 * phone device type and automatic page collection, and trackEvent then reports by event id. Login
 * and lifecycle calls do nothing.
 */
package org.cocos2dx.javascript.track;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.javascript.Utils;

public class UmengTrackSdk extends AbstractTrackSdk {
    private String APP_KEY = "YOUR_UMENG_APP_KEY";
    /**
     * Only args[1] is sent, as the event id; args[0] is logged but not reported. Uses the stored
     * Application, so applicationOnC must have run first.
     */
    @Override
    public void trackEvent(String[] args) {
        String sEventKey = Utils.getStr(args, 0);
        String sEventId =  Utils.getStr(args,1);
        log(" trackEvent sEventKey:" + sEventKey + " sEventId:" + sEventId);
        MobclickAgent.onEvent(application, sEventId);
    }

    @Override
    public void accountLogin(String[] args) {

    }

    @Override
    protected void applicationOnCreate() {
        log( "applicationOnCreate ");
        UMConfigure.init(application, APP_KEY, "Douyin", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    protected void activityOnCreate() {

    }

    @Override
    public void onResume(Activity act) {

    }

    @Override
    public void onPause(Activity act) {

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
}
