/*
 * Stand-in for AppLog's ILogger (an analytics service, not rebuilt here).
 */
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
