package org.cocos2dx.javascript;

import android.app.Application;

/**
 * Named in the manifest. Hands itself to the ad SDK and the tracking SDKs at process start.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SdkManager.getInst().applicationOnC(this);
        SdkManager.getInstTrack().applicationOnC(this);
    }
}
