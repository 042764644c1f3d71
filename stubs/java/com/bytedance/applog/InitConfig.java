/*
 * Stand-in for AppLog's InitConfig (an analytics service, not rebuilt here): holds what it is
 * given, for AppLog.init to log.
 */
package com.bytedance.applog;

public class InitConfig {
    final String aid;
    final String channel;
    int uriConfig;
    ILogger logger;
    boolean enablePlay;
    boolean autoStart;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    @Override
    public String toString() {
        return "aid:" + aid + " channel:" + channel + " uriConfig:" + uriConfig + " enablePlay:" + enablePlay + " autoStart:" + autoStart;
    }
}
