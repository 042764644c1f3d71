/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here): a banner whose view, once
 * loaded, is a placeholder of the slot's image size. It reports onAdShow when the view is put on
 * screen.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener listener;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        load(callback::onAdFailedToLoad, () -> {
            bannerView = placeholder(activity, "广告 " + adUnitId, Color.rgb(198, 40, 40), adSlot.width, adSlot.height);
            bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    shown();
                    listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
            callback.onAdLoaded();
        });
    }

    /**
     * Null until the load has finished, and again after destroy.
     */
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void destroy() {
        super.destroy();
        bannerView = null;
    }
}
