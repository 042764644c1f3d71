package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Shows the splash ad again over the game, after a long stay in the background
 * (CsjGroMoreAdSdk.onResume starts it with ShowSplashAd=true). Its end finishes this activity,
 * which returns to the game.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout pSplashLayout = new FrameLayout(this);
        setContentView(pSplashLayout);

        if (!getIntent().getBooleanExtra("ShowSplashAd", false)) {
            finish();
            return;
        }
        SplashAdParams adParams = new SplashAdParams();
        adParams.pSplashAdContainer = pSplashLayout;
        adParams.pGotoMainActivityFunc = () -> finish();
        adParams.activity = this;
        SdkManager.getInst().showSplashAd(adParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkManager.getInst().onResume();
    }

    @Override
    protected void onPause() {
        SdkManager.getInst().onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkManager.getInst().onStop();
    }
}
