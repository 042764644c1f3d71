/*
 * Stand-in for part of the Klevin ad SDK (not here, and not served): the intent that installs a
 * downloaded APK.
 */
package com.tencent.klevin.utils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class x {
    /** Null where there is no file at path. */
    public static Intent a(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
