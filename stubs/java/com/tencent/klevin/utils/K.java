/*
 * Stand-in for part of the Klevin ad SDK (not here, and not served): sizes and speeds as text.
 */
package com.tencent.klevin.utils;

import java.util.Locale;

public class K {
    /** For example "1.5MB/10.0MB". */
    public static String a(long bytes, long totalBytes) {
        return size(bytes) + "/" + size(totalBytes);
    }

    /** Bytes a second, for example "512.0KB/s". */
    public static String a(long speed) {
        return size(speed) + "/s";
    }

    private static String size(long bytes) {
        if (bytes >= 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", bytes / (1024f * 1024f));
        }
        if (bytes >= 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        }
        return bytes + "B";
    }
}
