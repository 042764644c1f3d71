/*
 * Groups the splash container, host activity and continuation callback passed to splash ad calls.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.widget.FrameLayout;

public class SplashAdParams {
    public FrameLayout pSplashAdContainer;
    public Runnable pGotoMainActivityFunc;
    public Activity activity;
}
