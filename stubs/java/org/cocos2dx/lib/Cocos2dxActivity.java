/*
 * Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt here). Its content is a
 * plain view that stands for the game's surface. There is no GL thread: runOnGLThread queues the
 * runnable on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView surface = new TextView(this);
        surface.setText("Cocos2d-x");
        surface.setTextColor(Color.WHITE);
        surface.setGravity(Gravity.CENTER);
        surface.setBackgroundColor(Color.rgb(20, 40, 90));
        setContentView(surface);
    }

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
