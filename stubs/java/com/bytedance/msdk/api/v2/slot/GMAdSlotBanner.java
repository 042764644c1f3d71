/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here): a banner request. The
 * stand-in network fills any request, and sizes its placeholder by the image size (dp).
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    public int width;
    public int height;

    public static class Builder {
        private final GMAdSlotBanner slot = new GMAdSlotBanner();

        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            return this;
        }

        public GMAdSlotBanner build() {
            return slot;
        }
    }
}
