/*
 * Stand-in for the Cocos2d-x engine's JS bridge (the engine is not rebuilt here). There is no JS
 * engine: evalString logs the script that it is given.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static int evalString(String script) {
        Log.i(TAG, script);
        return 0;
    }
}
