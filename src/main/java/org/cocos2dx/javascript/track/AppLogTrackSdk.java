/*
 * Reports account registration, login and activity pause/resume to the ByteDance AppLog SDK. The
 * SDK is initialised lazily on the first activity creation, not in the application hook, and pause
 * and resume are forwarded only after that. Event tracking and the per-activity hooks are left
 * empty.
 */
package org.cocos2dx.javascript.track;

import android.app.Activity;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;

import org.cocos2dx.javascript.Utils;

public class AppLogTrackSdk extends AbstractTrackSdk {
    public static final String APPLOG_APPID = "YOUR_APPLOG_APP_ID";
    public static final String APPLOG_CHANNEL = "toutiao";
    /**
     * Becomes true on the first onAllActivityOnCreate. It guards the single AppLog.init call and
     * gates the forwarding of pause and resume.
     */
    private boolean bIsInitAppLog = false;

    @Override
    public void trackEvent(String[] args) {

    }

    /**
     * args[0] is the new-account flag and args[1] is the account id, which is only logged. A new
     * account reports a register and then a login; an existing account reports only a login.
     */
    @Override
    public void accountLogin(String[] args) {
        boolean bIsNewAccount = Utils.getBool(args, 0);
        String sAcountId = Utils.getStr( args,1);
        log("accountLogin bIsNewAccount:"  + bIsNewAccount + " sAcountId:" + sAcountId);
        if(bIsNewAccount){
            GameReportHelper.onEventRegister("GAME_ACCOUNT", true);
        }
        GameReportHelper.onEventLogin("GAME_ACCOUNT", true);
    }

    @Override
    protected void applicationOnCreate() {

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
        log("onAllActivityPause bIsInitAppLog:" + bIsInitAppLog);
        if (bIsInitAppLog) {
            AppLog.onPause(activity);
        }
    }

    @Override
    public void onAllActivityResume(Activity activity) {
        log("onAllActivityResume bIsInitAppLog:" + bIsInitAppLog);
        if (bIsInitAppLog) {
            AppLog.onResume(activity);
        }
    }

    @Override
    public void onAllActivityOnCreate(Activity activity) {
        if (bIsInitAppLog) {
            return;
        }
        log("AppLogTrackSdk onAllActivityOnCreate ");
        // Set before init, so a second activity creation returns early instead of initialising
        // AppLog again.
        bIsInitAppLog = true;
        InitConfig config = new InitConfig(APPLOG_APPID, APPLOG_CHANNEL);
        config.setUriConfig(0);
        // This logger discards every message the SDK emits.
        config.setLogger(new ILogger() {
            @Override
            public void log(String s, Throwable throwable) {
            }
        });
        config.setEnablePlay(true);
        config.setAutoStart(true);
        AppLog.init(activity, config);
    }
}
