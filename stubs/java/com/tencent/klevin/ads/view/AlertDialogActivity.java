/*
 * Stand-in for part of the Klevin ad SDK (not here, and not served): opened by a tap on the download
 * notification. The download code that would act on it is not here, so it logs the task and
 * closes.
 */
package com.tencent.klevin.ads.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AlertDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("KLEVINSDK_apkNotification", "open task " + getIntent().getIntExtra("taskId", 0) + " " + getIntent().getStringExtra("appName"));
        finish();
    }
}
