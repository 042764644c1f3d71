/*
 * Stand-in for com.unity.zl.t, outside code that cannot be had here. PravityActivity calls r
 * first in onCreate; this one does nothing, so onCreate goes on.
 */
package com.unity.zl;

import android.app.Activity;

public class t {
    public static void r(Activity activity) {
    }
}
