/*
 * Stand-in for AppLog (an analytics service, not rebuilt here): logs what it is given.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    public static void init(Context context, InitConfig config) {
        log("init " + config);
    }

    public static void onResume(Context context) {
        log("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("onPause " + context.getClass().getSimpleName());
    }

    static void log(String message) {
        Log.i("AppLog", message);
    }
}
