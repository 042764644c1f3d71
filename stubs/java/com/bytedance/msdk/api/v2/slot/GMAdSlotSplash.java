/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here): a splash request,
 * which the stand-in network fills whatever it asks, within its time limit; its placeholder fills
 * the container.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    public final int timeOutMs;

    private GMAdSlotSplash(int timeOutMs) {
        this.timeOutMs = timeOutMs;
    }

    public static class Builder {
        private int timeOutMs;

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setTimeOut(int timeOutMs) {
            this.timeOutMs = timeOutMs;
            return this;
        }

        public Builder setSplashButtonType(int type) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash(timeOutMs);
        }
    }
}
