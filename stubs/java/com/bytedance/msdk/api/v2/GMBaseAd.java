/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here): what its ads share.
 * The stand-in network always fills: a load after GMMediationAdSdk.initialize succeeds a moment
 * later, and one before it fails. Callbacks are posted on the main looper, and destroy drops those
 * still due. Banner and splash ads show a placeholder view; full-screen ads open GMAdActivity.
 */
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;

import java.util.function.Consumer;

public abstract class GMBaseAd {
    public static final int ERROR_CODE_NOT_INIT = 40001;
    /** How long the network takes to answer a load; a splash ad's load times out past its limit. */
    public static long loadMs = 300;
    protected static final long PLAY_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected final Activity activity;
    protected final String adUnitId;
    private boolean ready = false;
    /** What the ad screen that opens next reports when it opens, and at the end of its play time. */
    static Runnable screenOpened, screenPlayed;

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /**
     * Posts the outcome of a load: onFail when the SDK is not initialised, else the ad is ready
     * and onLoaded runs.
     */
    protected void load(Consumer<AdError> onFail, Runnable onLoaded) {
        ready = false;
        boolean fill = GMMediationAdSdk.initialized;
        Log.i(GMMediationAdSdk.TAG, getClass().getSimpleName() + " load " + adUnitId + " fill:" + fill);
        post(() -> {
            if (fill) {
                ready = true;
                onLoaded.run();
            } else {
                onFail.accept(new AdError(ERROR_CODE_NOT_INIT, "GMMediationAdSdk is not initialized"));
            }
        }, loadMs);
    }

    protected void post(Runnable runnable, long delayMs) {
        handler.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMs);
    }

    /**
     * Ready from its load until it is shown or destroyed.
     */
    public boolean isReady() {
        return ready;
    }

    protected void shown() {
        ready = false;
        Log.i(GMMediationAdSdk.TAG, getClass().getSimpleName() + " show " + adUnitId);
    }

    /**
     * Opens the full-screen ad's screen, showing the word on the colour, over the activity.
     */
    protected void showScreen(Activity activity, String word, int color, Runnable onOpened, Runnable onPlayed) {
        shown();
        screenOpened = onOpened;
        screenPlayed = onPlayed;
        activity.startActivity(new Intent(activity, GMAdActivity.class)
                .putExtra(GMAdActivity.EXTRA_WORD, word).putExtra(GMAdActivity.EXTRA_COLOR, color));
    }

    public void destroy() {
        ready = false;
        handler.removeCallbacksAndMessages(this);
    }

    /**
     * A solid block with a word, standing for the ad's creative. Sizes are in dp, or a
     * ViewGroup.LayoutParams constant such as MATCH_PARENT.
     */
    protected static View placeholder(Context context, String word, int color, int widthDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                widthDp > 0 ? (int) (widthDp * density) : widthDp, heightDp > 0 ? (int) (heightDp * density) : heightDp));
        return view;
    }
}
