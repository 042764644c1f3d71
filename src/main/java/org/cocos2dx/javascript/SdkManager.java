/*
 * Gives static access to one lazily created ad SDK instance and to one multi-SDK tracker that gets
 * two tracking SDKs added on its first use.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.javascript.sdk.AbstrackSdk;
import org.cocos2dx.javascript.sdk.CsjGroMoreAdSdk;
import org.cocos2dx.javascript.track.AbstractTrackSdk;
import org.cocos2dx.javascript.track.AppLogTrackSdk;
import org.cocos2dx.javascript.track.MultiTrackSdk;
import org.cocos2dx.javascript.track.UmengTrackSdk;

public class SdkManager {

    private static AbstrackSdk inst = null;

    public static AbstrackSdk getInst() {
        // Created on the first call, and the same instance is returned afterwards.
        if (inst == null) {
            inst = new CsjGroMoreAdSdk();
        }
        return inst;
    }

    private static MultiTrackSdk multiTrackSdk = new MultiTrackSdk();
    public static void initTrackSdk() {
        // The size check makes the adds happen once, so repeated getInstTrack calls do not add
        // duplicates.
        if (multiTrackSdk.size() > 0)
            return;

        multiTrackSdk.addSdk(new UmengTrackSdk());
        multiTrackSdk.addSdk(new AppLogTrackSdk());
    }

    public static AbstractTrackSdk getInstTrack() {
       initTrackSdk();
       return multiTrackSdk;
    }

}
