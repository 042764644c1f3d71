/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here): a reward video whose show
 * opens its screen, GMAdActivity, where it plays through: video complete, reward verified, closed.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        load(callback::onRewardVideoLoadFail, () -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public void showRewardAd(Activity activity) {
        showScreen(activity, "激励视频", Color.rgb(46, 125, 50), listener::onRewardedAdShow, () -> {
            listener.onVideoComplete();
            listener.onRewardVerify(new RewardItem());
            listener.onRewardedAdClosed();
        });
    }
}
