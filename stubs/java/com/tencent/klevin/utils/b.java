/*
 * Stand-in for part of the Klevin ad SDK (not here, and not served): reads an image.
 */
package com.tencent.klevin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public class b {
    /** The Bitmap at url, or null where none can be read. */
    public static Bitmap a(String url) {
        if (url == null) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
