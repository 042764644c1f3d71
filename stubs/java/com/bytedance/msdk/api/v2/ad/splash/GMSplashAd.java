/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here): a splash whose
 * placeholder fills the container it is shown in, and which dismisses itself when its countdown
 * ends. It comes from the Pangle network of the request. A load that the network answers later
 * than the request's time limit times out instead.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd {
    public static final long COUNTDOWN_MS = 3000;
    private static final int PLATFORM_PANGLE = 1;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, PangleNetworkRequestInfo info, GMSplashAdLoadCallback callback) {
        if (loadMs > adSlot.timeOutMs) {
            post(callback::onAdLoadTimeout, adSlot.timeOutMs);
        } else {
            load(callback::onSplashAdLoadFail, callback::onSplashAdLoadSuccess);
        }
    }

    public void showAd(ViewGroup container) {
        shown();
        container.addView(placeholder(container.getContext(), "开屏广告", Color.rgb(106, 27, 154),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        post(listener::onAdDismiss, COUNTDOWN_MS);
    }

    public int getAdNetworkPlatformId() {
        return PLATFORM_PANGLE;
    }
}
