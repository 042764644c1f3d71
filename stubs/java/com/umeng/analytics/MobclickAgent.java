/*
 * Stand-in for Umeng's MobclickAgent (an analytics service, not rebuilt here): logs what it is
 * given.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void onEvent(Context context, String eventId) {
        Log.i("Umeng", "onEvent " + eventId);
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("Umeng", "setPageCollectionMode " + mode);
    }
}
