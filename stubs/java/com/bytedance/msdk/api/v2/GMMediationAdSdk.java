/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here). initialize loads the
 * config a moment later on the main looper and then calls the registered config callbacks. Ads
 * load only after initialize (see GMBaseAd).
 */
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    static final String TAG = "GMMediationAdSdk";
    private static final long CONFIG_LOAD_MS = 500;

    static boolean initialized = false;
    private static boolean configLoaded = false;
    private static final List<GMSettingConfigCallback> configCallbacks = new ArrayList<>();

    public static void initialize(Context context, GMAdConfig config) {
        Log.i(TAG, "initialize " + config);
        initialized = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            configLoaded = true;
            Log.i(TAG, "config loaded");
            for (GMSettingConfigCallback callback : new ArrayList<>(configCallbacks)) {
                callback.configLoad();
            }
        }, CONFIG_LOAD_MS);
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        configCallbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        configCallbacks.remove(callback);
    }

    public static void requestPermissionIfNecessary(Context context) {
        Log.i(TAG, "requestPermissionIfNecessary");
    }
}
