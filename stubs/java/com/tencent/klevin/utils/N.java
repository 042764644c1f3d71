/*
 * Stand-in for part of the Klevin ad SDK (not here, and not served): times as text.
 */
package com.tencent.klevin.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class N {
    /** The time of day of a moment in ms, for example "09:05". */
    public static String a(long timeMillis) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(timeMillis));
    }

    /** Seconds left, for example 125 gives "2分5秒". */
    public static String a(int seconds) {
        return (seconds / 60) + "分" + (seconds % 60) + "秒";
    }
}
