/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here): options for the GDT
 * network, which the stand-in network does not read.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotGDTOption {
    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
