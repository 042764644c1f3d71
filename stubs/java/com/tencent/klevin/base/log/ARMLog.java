/*
 * Stand-in for part of the Klevin ad SDK (not here, and not served): its debug log.
 */
package com.tencent.klevin.base.log;

import android.util.Log;

public class ARMLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
