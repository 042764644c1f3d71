/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here).
 */
package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.AdError;

public interface GMFullVideoAdLoadCallback {
    void onFullVideoLoadFail(AdError adError);
    void onFullVideoAdLoad();
    void onFullVideoCached();
}
