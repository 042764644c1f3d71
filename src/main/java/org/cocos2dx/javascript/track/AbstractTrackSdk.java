/*
 * Base class for an analytics backend. Subclasses record events and logins and react to activity
 * lifecycle calls, while this class keeps the Application and AppActivity. Each creation hook runs
 * only after its reference has been stored, so the hooks can read the fields. Logging uses the
 * same SDK_LOG tag and class-name prefix as the ad SDK base.
 */
package org.cocos2dx.javascript.track;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import org.cocos2dx.javascript.AppActivity;

public abstract class AbstractTrackSdk {
    public abstract void trackEvent(String []args);
    public abstract void accountLogin(String []args);

    protected Application application = null;
    protected AppActivity activity = null;

    public void applicationOnC(Application application){
        this.application = application;
        applicationOnCreate();
    }

    public void activityOnC(AppActivity activity){
        this.activity = activity;
        activityOnCreate();
    }

    public abstract void onResume(Activity act);
    public abstract void onPause(Activity act);

    //application的生命周期
    public abstract void onAllActivityPause(Activity activity);
    public abstract void onAllActivityResume(Activity activity);
    public abstract void onAllActivityOnCreate(Activity activity);

    protected abstract void applicationOnCreate();
    protected abstract void activityOnCreate();


    public void log(String message){
        Log.v("SDK_LOG", "[" + getClass().getSimpleName() + "]   " + message);
    }
    public void error(String message){
        Log.e("SDK_LOG", "[" + getClass().getSimpleName() + "]   " + message);
    }
}
