/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here): a full video whose show
 * opens its screen, GMAdActivity, where it plays through: video complete, closed.
 */
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public class GMFullVideoAd extends GMBaseAd {
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotFullVideo adSlot, GMFullVideoAdLoadCallback callback) {
        load(callback::onFullVideoLoadFail, () -> {
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
        });
    }

    public void showFullAd(Activity activity) {
        showScreen(activity, "全屏视频", Color.rgb(191, 54, 12), listener::onFullVideoAdShow, () -> {
            listener.onVideoComplete();
            listener.onFullVideoAdClosed();
        });
    }
}
