/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here): options for the Baidu
 * network, which the stand-in network does not read.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
