/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here): an interstitial whose show
 * opens its screen, GMAdActivity, which closes it a moment later.
 */
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class GMInterstitialAd extends GMBaseAd {
    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitial adSlot, GMInterstitialAdLoadCallback callback) {
        load(callback::onInterstitialLoadFail, callback::onInterstitialLoad);
    }

    public void showAd(Activity activity) {
        showScreen(activity, "插屏广告", Color.rgb(21, 101, 192), listener::onInterstitialShow, listener::onInterstitialClosed);
    }
}
