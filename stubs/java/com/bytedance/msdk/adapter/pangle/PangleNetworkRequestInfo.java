/*
 * Stand-in for the GroMore mediation SDK (an ad service, not rebuilt here): the Pangle ids of a
 * splash request.
 */
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {
    public final String appId;
    public final String adUnitId;

    public PangleNetworkRequestInfo(String appId, String adUnitId) {
        this.appId = appId;
        this.adUnitId = adUnitId;
    }
}
