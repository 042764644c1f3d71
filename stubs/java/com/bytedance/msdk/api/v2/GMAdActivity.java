/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here): the screen of a
 * full-screen ad (reward video, interstitial, full video), which the ad's show opens over the game.
 * It fills the screen with a placeholder and reports the show when it opens; after the play time it
 * reports the play-through and the close, and finishes, so the game comes back to the foreground.
 */
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class GMAdActivity extends Activity {
    static final String EXTRA_WORD = "word";
    static final String EXTRA_COLOR = "color";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GMBaseAd.placeholder(this, getIntent().getStringExtra(EXTRA_WORD), getIntent().getIntExtra(EXTRA_COLOR, 0),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Runnable played = GMBaseAd.screenPlayed;
        GMBaseAd.screenOpened.run();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            played.run();
            finish();
        }, GMBaseAd.PLAY_MS);
    }
}
