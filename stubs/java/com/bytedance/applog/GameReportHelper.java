/*
 * Stand-in for AppLog's GameReportHelper (an analytics service, not rebuilt here): logs the events
 * that it is given.
 */
package com.bytedance.applog;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.log("onEventRegister method:" + method + " isSuccess:" + isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        AppLog.log("onEventLogin method:" + method + " isSuccess:" + isSuccess);
    }
}
