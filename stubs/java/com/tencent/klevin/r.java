/*
 * Stand-in for part of the Klevin ad SDK (not here, and not served): r.a().b() is the SDK's
 * Context, here the application of this process.
 */
package com.tencent.klevin;

import android.app.ActivityThread;
import android.content.Context;

public class r {
    private static final r INSTANCE = new r();

    public static r a() {
        return INSTANCE;
    }

    public Context b() {
        return ActivityThread.currentApplication();
    }
}
