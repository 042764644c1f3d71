/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here)): an interstitial that,
 * once shown, is closed a moment later.
 */
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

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
        shown();
        listener.onInterstitialShow();
        post(listener::onInterstitialClosed, PLAY_MS);
    }
}
