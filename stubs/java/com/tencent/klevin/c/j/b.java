/*
 * Stand-in for part of the Klevin ad SDK (not here, and not served): its error log.
 */
package com.tencent.klevin.c.j;

import android.util.Log;

public class b {
    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
