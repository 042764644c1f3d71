/*
 * Forwards the game activity's lifecycle to the two SDK managers, SdkManager.getInst() and
 * SdkManager.getInstTrack(). onCreate hands the activity to JSHelper first, then runs both
 * managers' per-activity hooks before their all-activity hooks. Resume and pause reach both
 * managers, while stop, restart, destroy and permission results reach getInst() alone.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import androidx.annotation.NonNull;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity. The engine runs the scripts, which reach Java through JSHelper. The SDK
 * hooks follow PravityActivity's order.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        JSHelper.init(this);
        SdkManager.getInst().activityOnC(this);
        SdkManager.getInstTrack().activityOnC(this);

        SdkManager.getInst().onAllActivityOnCreate(this);
        SdkManager.getInstTrack().onAllActivityOnCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkManager.getInstTrack().onResume(this);
        SdkManager.getInst().onResume();
        SdkManager.getInst().onAllActivityResume(this);
        SdkManager.getInstTrack().onAllActivityResume(this);
    }

    @Override
    protected void onPause() {
        // Pause calls the managers in the same order as resume, tracking first. Only then does
        // super.onPause run, so every SDK hook runs before the base class's pause.
        SdkManager.getInstTrack().onPause(this);
        SdkManager.getInst().onPause();
        SdkManager.getInst().onAllActivityPause(this);
        SdkManager.getInstTrack().onAllActivityPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkManager.getInst().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkManager.getInst().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SdkManager.getInst().onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SdkManager.getInst().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
