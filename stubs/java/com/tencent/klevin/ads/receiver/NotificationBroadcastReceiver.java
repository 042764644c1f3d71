/*
 * Stand-in for part of the Klevin ad SDK (not here, and not served): receives the pause and restart
 * taps of the download notification. The download code that acts on them is not here, so it logs
 * them.
 */
package com.tencent.klevin.ads.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("KLEVINSDK_apkNotification", intent.getAction() + " " + intent.getStringExtra("fileName"));
    }
}
