/*
 * Wraps the ByteDance GroMore mediation SDK behind AbstrackSdk to serve a bottom banner, a scaled
 * settlement banner, a rewarded video, an interstitial, a settlement full-screen video and a
 * splash ad. Each ad type except the bottom banner follows one pattern. A preload method builds
 * and loads an ad object and sets an is-loading flag. A show method either shows an ad that is
 * already ready, or sets a show-on-load flag and preloads so the load callback shows it. Results
 * reach the script layer through JSHelper, and the rewarded-video result is held in flags until
 * onResume delivers it. The onPause, onStop and onResume hooks decide when a splash hands off to
 * the main activity and when a splash is shown again after the app has been in the background.
 */
package org.cocos2dx.javascript.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.qq.e.R;

import org.cocos2dx.javascript.JSHelper;
import org.cocos2dx.javascript.SplashActivity;
import org.cocos2dx.javascript.SplashAdParams;
import org.cocos2dx.javascript.Utils;

/**
 * All ad state lives in instance fields that the SDK callbacks and the lifecycle hooks read and
 * write, so the order of flag changes inside each callback decides what the next preload or show
 * call does.
 */
public  class CsjGroMoreAdSdk extends AbstrackSdk {
    public static final String    APP_ID_CSJ                        = "YOUR_APP_ID";
    public static final String    APP_ID                            = "YOUR_APP_ID";


    public static final String    AD_ID_BANNER                      = "YOUR_BANNER_AD_ID";  // banner
    public static final String    AD_ID_BANNER_SETTLEMENT           = "YOUR_SETTLEMENT_BANNER_AD_ID"; // 结算界面Banner

    public static final String    AD_ID_REWARD_VIDEO                = "YOUR_REWARD_VIDEO_AD_ID"; // 激励视频
    public static final String    AD_ID_INTERSTITIAL                = "YOUR_INTERSTITIAL_AD_ID"; // 插屏

    public static final String    AD_ID_SETTLEMENT_VIDEO            = "YOUR_SETTLEMENT_VIDEO_AD_ID"; // 结算界面视频广告

    public static final String    AD_ID_SPLASH                      = "YOUR_SPLASH_AD_ID";
    public static final String    AD_ID_SPLASH_CSJ                  = "YOUR_CSJ_SPLASH_AD_ID";

    /**
     * Load timeout for the splash slot, in milliseconds; it is passed to the slot builder and
     * quoted in the error that onAdLoadTimeout reports.
     */
    private static final int SPLASH_AD_TIME_OUT = 4000;

    /**
     * Created lazily in initAdConfig and unregistered in onDestroy; its only job is to log whether
     * the mediation config has loaded.
     */
    private GMSettingConfigCallback mSettingConfigCallback  = null;

    private FrameLayout              mBannerContainer        = null;
    private GMBannerAd           mTTBannerViewAd         = null;

    /**
     * Created once by initSettlementAdContainer and reused for every settlement banner; its layout
     * listener rescales it whenever its size changes.
     */
    private FrameLayout              mSettlementAdContainer  = null;
    /**
     * Height the settlement banner should occupy, in thousandths of the screen height, as set by
     * showNativeSettlementAd; for example 150 means 15% of the screen.
     */
    private int                      iSettlementHRate        = 0;
    private GMBannerAd           mSettlementViewAd       = null;
    /**
     * True from the start of a settlement banner request until either load callback runs; while
     * true, further preload calls are ignored.
     */
    private boolean                  bSettlementIsLoading    = false;
    /**
     * Set when showNativeSettlementAd finds no view yet, so that onAdLoaded attaches the view;
     * hideNativeSettlementAd clears it.
     */
    private boolean                  bShowSettlementOnLoad   = false;

    /**
     * Set by onPause and cleared in onResume; together with isBaiduSplashAd and
     * baiduSplashAdClicked it tells whether a splash dismiss comes from the user leaving through
     * an ad click.
     */
    private boolean                  bSplashAdOnPause        = false;
    private SplashAdParams           mSplashAdParams         = null;
    private SplashAdParams           mOnResumeSplashAdParams = null;
    /**
     * Wall-clock seconds recorded in onStop; -1 means no stop is recorded, and onResume compares
     * it with the current time to decide whether to show the splash again.
     */
    private int                      iStopBeginTime          = -1;
    /**
     * Guard flags for preloadSplashAd; while either one is true a new splash load is refused, and
     * only destroySplashAd or a failed or timed-out load clears them.
     */
    private boolean                  bSplashAdIsLoading      = false;
    private boolean                  bSplashAdLoadSuccess    = false;
    /**
     * Set in onSplashAdLoadSuccess from the platform id the ad was served by.
     */
    private boolean                  isBaiduSplashAd         = false;
    private boolean                  baiduSplashAdClicked    = false;
    /**
     * Set by onStop, so that a splash still pending when the app comes back hands off to the main
     * activity in onResume instead of waiting for ad events.
     */
    private boolean                  mSplashAdForceGoMain    = false;
    /**
     * Set by showSplashAd when no splash is loaded yet; the load callbacks read it to show the ad
     * or go to the main activity, and then clear it.
     */
    private boolean                  bShowSplashAdOnLoad     = false;
    private GMSplashAd           mTTSplashAd             = null;


    private GMRewardAd           mRewardVideoAd          = null;
    private boolean                  bRewardVideoIsLoading   = false;
    private boolean                  bShowRewardVideoOnLoad  = false;
    /**
     * Pair filled by checkVideoReward: bResumeCheckVideo says a result is waiting and
     * bHaveVideoReward holds it, until onResume passes it to JSHelper.onJsShowVideoCb and resets
     * both.
     */
    private boolean                  bResumeCheckVideo       = false;
    private boolean                  bHaveVideoReward        = false;
    /**
     * Marks the current rewarded ad as used, because isReady alone does not stop preloadVideoAd
     * from keeping an ad that was already shown or failed.
     */
    private boolean                  bRewardVideoIsShowed    = false;

    private GMFullVideoAd        mSettlementVideoAd      = null; // 结算视频
    private boolean                  bSettlementVideoIsLoading  = false;
    private boolean                  bShowSettlementVideoOnLoad = false;
    /**
     * Same role as bRewardVideoIsShowed for the settlement full-screen video.
     */
    private boolean                  bSettlementVideoIsShowed   = false;

    private GMInterstitialAd     mInterstitialAd         = null;
    private boolean                  bInterstitialIsLoading  = false;
    /**
     * Set when showInsertAd finds no ready interstitial; onInterstitialLoad shows the ad if this
     * is set, and both load callbacks clear it.
     */
    private boolean                  bShowInterstitialOnLoad = false;

    @Override
    protected void applicationOnCreate() {

        //该函数在Application onCreate调用
        String sAppName = application.getString(R.string.app_name);

        // The SDK is initialized here, from the Application, before any Activity exists; every ad
        // request later relies on this having run.
        GMAdConfig config = new GMAdConfig.Builder()
                .setAppId(APP_ID)
                .setAppName(sAppName)
                .setDebug(false)
                .build();
        //SDK初始化
        GMMediationAdSdk.initialize (application.getApplicationContext(), config);

        // Called after initialize, because it first checks GMMediationAdSdk.configLoadSuccess and
        // only registers a callback when the config is not there yet.
        initAdConfig();
    }

    @Override
    protected void activityOnCreate() {

        //请求权限
        GMMediationAdSdk.requestPermissionIfNecessary(activity);

        // Clears any splash object and flags that remain from an earlier activity, so that the
        // next preloadSplashAd is not refused by a stale loading or loaded flag.
        destroySplashAd();
    }


    private void initAdConfig() {
        log("initAdConfig enter configLoadSuccess:" + GMMediationAdSdk.configLoadSuccess());
        // When the config is already loaded, no callback is registered and mSettingConfigCallback
        // stays null.
        if (GMMediationAdSdk.configLoadSuccess()) {
            return;
        }

        if (mSettingConfigCallback == null) {
            // The callback is built only once, so calling this method again registers the same
            // instance rather than a new one each time.
            mSettingConfigCallback = () -> log("initAdConfig cb configLoadSuccess:" + GMMediationAdSdk.configLoadSuccess());
        }

        log("initAdConfig  registerConfigCallback");
        GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
    }

    @Override
    public void showBanner(String[] pTempStrArr) {
        // Destroys any previous banner before a new one is requested, so that at most one banner
        // ad object is alive and attached at a time.
        hideBanner(null);

        log("showBanner enter");

        // The container is added to the activity content only once and is reused; gravity pins it
        // to the bottom centre and it wraps its content.
        if (mBannerContainer == null) {
            mBannerContainer = new FrameLayout(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM|Gravity.CENTER;  //横竖屏都居中，宽度是自适应的
            activity.addContentView(mBannerContainer, params);
        }

        // The banner object is replaced on every call, and the load callback reads the field, so a
        // later showBanner or hideBanner changes what the callback sees.
        mTTBannerViewAd = new GMBannerAd(activity, AD_ID_BANNER);
        mTTBannerViewAd.setAdBannerListener(new GMBannerAdListener() {
            @Override
            public void onAdOpened() {
                log("showBanner onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                log("showBanner onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                log("showBanner onAdClosed");
            }

            @Override
            public void onAdClicked() {
                log("showBanner onAdClicked");
            }

            @Override
            public void onAdShow() {
                log("showBanner onAdShow");
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                log("showBanner onAdShowFail  code:" + adError.code + " message:" + adError.message);
            }
        });

        //创建Banner广告请求类型参数AdSlot
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(400, 70)
                .setAllowShowCloseBtn(true)
                .build();

        //加载广告，并设置回调监听
        mTTBannerViewAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                log("showBanner loadAd onAdFailedToLoad  code:" + adError.code + " message:" + adError.message);
                // Clears the container on failure so that no view from an earlier banner stays on
                // screen.
                mBannerContainer.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                log("showBanner loadAd onAdLoaded");
                // Clears the container first so that only one banner view is attached. The field
                // is checked again because hideBanner may have set it to null after the request
                // started.
                mBannerContainer.removeAllViews();

                //load广告成功后，如果可以获取到广告View，则添加到容器中
                if(mTTBannerViewAd != null){
                    // getBannerView can return null even after a successful load; in that case the
                    // container stays empty.
                    View pBannerView = mTTBannerViewAd.getBannerView();

                    log("showBanner loadAd onAdLoaded getBannerView:" + pBannerView);
                    if (pBannerView != null) {
                        mBannerContainer.addView(pBannerView);
                    }
                }
            }
        });
    }

    @Override
    public void hideBanner(String[] pTempStrArr) {
        log("hideBanner enter mTTBannerViewAd:" + mTTBannerViewAd);

        // The container is only touched when an ad exists; showBanner creates the ad only after
        // the container, so the container is not null on this path.
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
            mBannerContainer.removeAllViews();
        }

        mTTBannerViewAd = null;
    }

    private void delayPreloadVideoAd() {
        log("delayPreloadVideoAd enter");

        // Waits 2000 ms after the rewarded ad closes before requesting the next one; the delay is
        // not cancelled, so the preload runs even if another request started in the meantime, in
        // which case the loading guard makes it return.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                preloadVideoAd(null);
            }
        }, 2000);
    }

    @Override
    public void preloadVideoAd(String[] pTempStrArr) {
        log("preloadVideoAd enter bRewardVideoIsLoading:" + bRewardVideoIsLoading);

        // A new rewarded ad is loaded only when none is loading and the current one is missing,
        // not ready, or already used. For example, a ready but shown ad (bRewardVideoIsShowed
        // true) is destroyed and replaced, while a ready and unused one is kept and the call only
        // logs.
        if(!bRewardVideoIsLoading && (mRewardVideoAd == null || !mRewardVideoAd.isReady() || bRewardVideoIsShowed)){
            if(mRewardVideoAd != null){ // 销毁已存在的广告位并释放内存
                mRewardVideoAd.destroy();
            }
            // The old object is destroyed and dropped before the new one is built, so the
            // listeners below always act on the ad created in this call.
            mRewardVideoAd = null;

            mRewardVideoAd = new GMRewardAd(activity, AD_ID_REWARD_VIDEO);

            // The value from Utils.getUuid is passed as the slot user id, so reward callbacks for
            // this ad are tied to it.
            String sUuid = Utils.getUuid(activity);
            log("preloadVideoAd loading uuid:" + sUuid + " bShowRewardVideoOnLoad:" + bShowRewardVideoOnLoad);

            //激励视频广告请求类型参数
            GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //优量汇参数
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())  //百度参数
                    .setRewardName("视频奖励") //奖励的名称
                    .setRewardAmount(1)  //奖励的数量
                    .setUserID(sUuid)//用户id
                    .setOrientation(Configuration.ORIENTATION_PORTRAIT) //竖屏
                    .build();

            //设置广告状态监听
            mRewardVideoAd.setRewardAdListener(new GMRewardedAdListener() {

                @Override
                public void onRewardedAdShow() {
                    log("preloadVideoAd setRewardAdListener onRewardedAdShow");
                    // Marking the ad as used as soon as it shows makes the next preload replace
                    // it, even while the SDK still reports it as ready.
                    bRewardVideoIsShowed = true;
                }

                @Override
                public void onRewardedAdShowFail(@NonNull AdError adError) {
                    log("preloadVideoAd setRewardAdListener onRewardedAdShowFail code:" + adError.code + " msg:" + adError.message);
                    // A failed show is recorded as a no-reward result, which onResume will report,
                    // and the ad is marked as used so that it is rebuilt.
                    checkVideoReward(false);
                    bRewardVideoIsShowed = true;
                }

                @Override
                public void onRewardClick() {
                    log("preloadVideoAd setRewardAdListener onRewardClick");
                }

                @Override
                public void onRewardedAdClosed() {
                    log("preloadVideoAd setRewardAdListener onRewardedAdClosed");

                    // A closed ad is not reused; the next one is requested after a delay through
                    // delayPreloadVideoAd.
                    delayPreloadVideoAd();
                }

                @Override
                public void onVideoComplete() {
                    log("preloadVideoAd setRewardAdListener onVideoComplete");
                }

                @Override
                public void onVideoError() {
                    log("preloadVideoAd setRewardAdListener onVideoError");

                    // A playback error marks the ad as used and records no reward for onResume to
                    // report.
                    bRewardVideoIsShowed = true;
                    checkVideoReward(false);
                }

                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {
                    log("preloadVideoAd setRewardAdListener onRewardVerify");

                    // Records a positive result; it is only read and reported in onResume, not
                    // here.
                    checkVideoReward(true);
                }

                @Override
                public void onSkippedVideo() {
                    log("preloadVideoAd setRewardAdListener onSkippedVideo");

                    // A skip only records a failure when no reward was verified before it, so a
                    // reward already granted is not overwritten by the skip.
                    if (bHaveVideoReward == false) {
                        checkVideoReward(false);
                    }
                }
            });

            //加载广告，并设置回调
            bRewardVideoIsShowed = false;
            // The used flag is cleared and the loading flag set before loadAd, so that a second
            // preload arriving during the request is refused by the guard above.
            bRewardVideoIsLoading = true;
            mRewardVideoAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
                //视频广告加载失败回调
                @Override
                public void onRewardVideoLoadFail(@NonNull AdError adError) {
                    log("preloadVideoAd loadAd onRewardVideoLoadFail code:" + adError.code + " msg:" + adError.message);

                    bRewardVideoIsLoading = false;
                    // A failure is reported only when a caller is waiting to show the ad; a silent
                    // preload that fails records nothing. The ad is then marked as used so that
                    // the next preload builds a new one.
                    if (bShowRewardVideoOnLoad) {
                        checkVideoReward(false);
                    }
                    bRewardVideoIsShowed = true;
                    bShowRewardVideoOnLoad = false;
                }

                //视频广告加载成功回调
                @Override
                public void onRewardVideoAdLoad() {
                    log("preloadVideoAd loadAd onRewardVideoAdLoad");

                    // Loading stops here, but a pending show waits for onRewardVideoCached, since
                    // the ad may not be ready before then.
                    bRewardVideoIsLoading = false;
                }

                //视频广告缓存完成回调，如有待展示请求则展示
                @Override
                public void onRewardVideoCached() {
                    log("preloadVideoAd loadAd onRewardVideoCached");

                    bRewardVideoIsLoading = false;
                    // A pending show is served only if the ad is still present and ready; the flag
                    // is cleared either way, so a cache event that cannot show drops the request.
                    if (bShowRewardVideoOnLoad && mRewardVideoAd != null && mRewardVideoAd.isReady()) {
                        mRewardVideoAd.showRewardAd(activity);
                    }
                    bShowRewardVideoOnLoad = false;
                }
            });
        }
        else {
            log("preloadVideoAd enter return");
        }
    }

    @Override
    public void showVideoAd(String[] pTempStrArr) {
        // Ready means the object exists and the SDK reports it as ready; a shown ad may still
        // count as ready here, since bRewardVideoIsShowed is not checked.
        boolean bPreloadFinish = mRewardVideoAd != null && mRewardVideoAd.isReady();
        log("showVideoAd bPreloadFinish:" + bPreloadFinish);

        if(bPreloadFinish){
            mRewardVideoAd.showRewardAd(activity);
        }
        else {
            // The flag is set before preloading so that the cache callback shows the ad. If
            // preloadVideoAd refuses because a load is already running, that load's callback still
            // sees the flag.
            bShowRewardVideoOnLoad = true;
            preloadVideoAd(null);
        }
    }

    @Override
    public void preloadInsertAd(String[] pTempStrArr) {
        log("preloadInsertAd enter bInterstitialIsLoading:" + bInterstitialIsLoading);

        // Unlike the rewarded ad, there is no used flag here, so a ready interstitial is kept
        // until it is no longer ready.
        if(!bInterstitialIsLoading && (mInterstitialAd == null || !mInterstitialAd.isReady())){
            if (mInterstitialAd != null) { // 销毁已存在的广告位并释放内存
                mInterstitialAd.destroy();
            }

            log("preloadInsertAd loading bShowInterstitialOnLoad:" + bShowInterstitialOnLoad);

            mInterstitialAd = null;
            mInterstitialAd = new GMInterstitialAd(activity, AD_ID_INTERSTITIAL);

            //插屏广告请求类型参数
            GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //百度参数
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //优量汇参数
                    .setImageAdSize(600, 300) //期望的宽高
                    .build();

            // Set before the listener and load are attached, so that a second call during the
            // request is refused.
            bInterstitialIsLoading = true;

            //创建广告状态监听器
            mInterstitialAd.setAdInterstitialListener(new GMInterstitialAdListener() {
                //插屏广告展示之后回调
                @Override
                public void onInterstitialShow() {
                    log("showInsertAd onInterstitialShow");
                }

                @Override
                public void onInterstitialShowFail(@NonNull AdError adError) {
                    log("showInsertAd onInterstitialShowFail code:" + adError.code + " msg:" + adError.message);

                    // A failed show and a normal close both call JSHelper.onJsInsertAdClose, so
                    // the script side gets the same signal in both cases.
                    JSHelper.onJsInsertAdClose();
                }


                @Override
                public void onInterstitialAdClick() {
                    log("showInsertAd onInterstitialAdClick");
                }


                @Override
                public void onInterstitialClosed() {
                    log("showInsertAd onInterstitialClosed");

                    JSHelper.onJsInsertAdClose();
                }


                @Override
                public void onAdOpened() {
                    log("showInsertAd onAdOpened");
                }

                @Override
                public void onAdLeftApplication() {
                    log("showInsertAd onAdLeftApplication");
                }
            });

            //加载广告，并设置回调
            mInterstitialAd.loadAd(adSlot, new GMInterstitialAdLoadCallback() {

                @Override
                public void onInterstitialLoadFail(AdError adError) {
                    log("showInsertAd onInterstitialLoadFail");

                    bInterstitialIsLoading = false;
                    bShowInterstitialOnLoad = false;

                    // A load failure also calls JSHelper.onJsInsertAdClose, even when no show was
                    // pending, so a silent preload failure reaches the script side as a close.
                    JSHelper.onJsInsertAdClose();
                }


                @Override
                public void onInterstitialLoad() {
                    log("showInsertAd onInterstitialLoad");

                    bInterstitialIsLoading = false;
                    // The pending show is served only if the ad is still ready; the flag is
                    // cleared in both cases so that a later load does not show unasked.
                    if (bShowInterstitialOnLoad && mInterstitialAd != null && mInterstitialAd.isReady()) {
                        mInterstitialAd.showAd(activity);
                    }
                    bShowInterstitialOnLoad = false;
                }
            });
        }
        else {
            log("preloadInsertAd enter return");
        }
    }

    // 展示插屏
    @Override
    public void showInsertAd(String[] pTempStrArr) {
        // Same ready test as showVideoAd; when it passes, the ad is shown at once with no new
        // load.
        boolean bIsPreloadFinish = mInterstitialAd != null && mInterstitialAd.isReady();
        log("showInsertAd enter bIsPreloadFinish:" + bIsPreloadFinish);

        if(bIsPreloadFinish){
            mInterstitialAd.showAd(activity);
        }
        else {
            // The flag is set before preloading, so whichever load callback finishes next shows
            // the ad or reports a close.
            bShowInterstitialOnLoad = true;
            preloadInsertAd(null);
        }
    }


    /**
     * Builds the settlement container once, anchored bottom centre, and attaches a layout listener
     * that rescales it to the share of screen height held in iSettlementHRate.
     */
    private void initSettlementAdContainer() {
        if (mSettlementAdContainer == null) {
            log("initSettlementAdContainer enter");

            mSettlementAdContainer = new FrameLayout(activity);
            FrameLayout.LayoutParams pBannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pBannerParams.gravity = Gravity.BOTTOM|Gravity.CENTER;  //横竖屏都居中，宽度是自适应的
            activity.addContentView(mSettlementAdContainer, pBannerParams);

            mSettlementAdContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View pRootView, int iLeft, int iTop, int iRight, int iBottom, int iOldLeft, int iOldTop, int iOldRight, int iOldButtom) {
                    // The listener reads the container size, not the callback arguments, and skips
                    // sizes of 1 px or less, which occur before the banner view is laid out.
                    int iFormatWidth = mSettlementAdContainer.getWidth();
                    int iFormatHeight = mSettlementAdContainer.getHeight();

                    if (iFormatWidth <= 1 || iFormatHeight <= 1) {
                        return;
                    }
                    else {
                        log("initSettlementAdContainer onLayoutChange width:" + iFormatWidth  + " height:" + iFormatHeight + " getPivotX:" + mSettlementAdContainer.getPivotX() + " getPivotY:" + mSettlementAdContainer.getPivotY());

                        // The pivot is placed at bottom centre, so scaling shrinks the banner
                        // towards the bottom edge and keeps it attached to the screen bottom.
                        mSettlementAdContainer.setPivotX(iFormatWidth * 0.5f);
                        mSettlementAdContainer.setPivotY(iFormatHeight);

                        // 按占屏幕高度比例缩放，超过原始大小则不缩放
                        float iIncreaseHRate = (iSettlementHRate / 1000.0f);
                        // iSettlementHRate is in thousandths; for example 150 on a 1000 px screen
                        // gives 0.15 and a target height of 150 px.
                        int iScaledHeight = (int)(getScreenHeight() * iIncreaseHRate);

                        // Both factors equal the target height divided by 200, since 1.5 over 300
                        // is 1 over 200. With a 150 px target, each is 0.75; a rate of 0 gives a
                        // scale of 0.
                        float iScaleY = iScaledHeight * 1.0f / 200.0f;
                        float iScaleX = iScaledHeight * 1.5f / 300.0f;
                        // A factor above 1 resets both to 1, so the banner is only shrunk, never
                        // enlarged. For example, a 300 px target gives 1.5, which is clamped to 1.
                        if ((iScaleY > 1.0f) || (iScaleX > 1.0f)) {
                            iScaleX = 1.0f;
                            iScaleY = 1.0f;
                        }

                        mSettlementAdContainer.setScaleX(iScaleX);
                        mSettlementAdContainer.setScaleY(iScaleY);

                        log("showNativeSettlementAd onLayoutChange iScaleX:" + iScaleX + " iScaleY:" + iScaleY + " iFormatHeight:" + iScaledHeight + " getScreenHeight:" + getScreenHeight());
                    }
                }
            });
        }
    }

    @Override
    public void preloadNativeSettlementAd(String[] pTempStrArr) {
        log("preloadNativeSettlementAd bSettlementIsLoading:" + bSettlementIsLoading);

        // While a settlement banner request is running, a second preload does nothing and that
        // request's result is kept.
        if(bSettlementIsLoading){
            return;
        }

        // Destroys the previous banner and empties the container; this also clears
        // bShowSettlementOnLoad, which is why innerShowNativeSettlementAd sets that flag after
        // calling this method.
        hideNativeSettlementAd(null);

        // The container must exist before loading, because both load callbacks and
        // innerShowNativeSettlementAd use it without a null check.
        initSettlementAdContainer();

        mSettlementViewAd = new GMBannerAd(activity, AD_ID_BANNER_SETTLEMENT);
        mSettlementViewAd.setAdBannerListener(new GMBannerAdListener() {
            @Override
            public void onAdOpened() {
                log("showNativeSettlementAd onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                log("showNativeSettlementAd onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                log("showNativeSettlementAd onAdClosed");
            }

            @Override
            public void onAdClicked() {
                log("showNativeSettlementAd onAdClicked");
            }

            @Override
            public void onAdShow() {
                log("showNativeSettlementAd onAdShow");
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                log("showNativeSettlementAd onAdShowFail  code:" + adError.code + " message:" + adError.message);
            }
        });

        //创建Banner广告请求类型参数AdSlot
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(300, 200)
                .setAllowShowCloseBtn(true)
                .build();

        // Set just before loadAd and cleared in both callbacks, so the guard at the top only
        // covers the time the request is running.
        bSettlementIsLoading = true;
        //加载广告，并设置回调监听
        mSettlementViewAd.loadAd(adSlot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                bSettlementIsLoading = false;

                log("showNativeSettlementAd loadAd onAdFailedToLoad  code:" + adError.code + " message:" + adError.message);
                // On failure the container is emptied and the ad object stays in place; a later
                // show finds no view and starts a new preload.
                mSettlementAdContainer.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                log("showNativeSettlementAd loadAd onAdLoaded  bShowSettlementOnLoad:" + bShowSettlementOnLoad);
                bSettlementIsLoading = false;

                // The view is only attached when a show was requested while loading. Passing true
                // stops innerShowNativeSettlementAd from starting another preload if the view is
                // still null.
                if (bShowSettlementOnLoad) {
                    innerShowNativeSettlementAd(true);
                }
                bShowSettlementOnLoad = false;
            }
        });
    }

    /**
     * Attaches the loaded banner view if one exists. With bLoad false, a missing view starts a
     * preload and marks the show as pending. With bLoad true, used from the load callback, it only
     * gives up, so a null view cannot cause a load loop.
     */
    private void innerShowNativeSettlementAd(boolean bLoad) {
        View pAdView = null;
        if(mSettlementViewAd != null){
            pAdView = mSettlementViewAd.getBannerView();
        }

        log("innerShowNativeSettlementAd pAdView:" + pAdView);
        // Each call adds the view again, and showNativeSettlementAd does not empty the container
        // first.
        if (pAdView != null) {
            mSettlementAdContainer.addView(pAdView);
        }
        else {
            if(!bLoad) {
                // Preloading first, because it hides the old ad and so clears this flag.
                if (bSettlementIsLoading == false) {
                    preloadNativeSettlementAd(null);
                }
                bShowSettlementOnLoad = true;
            }
        }
    }

    @Override
    public void showNativeSettlementAd(String[] tempArr) {
        // The requested height share is stored before showing, so the layout listener uses it when
        // the attached view triggers a layout.
        iSettlementHRate = Utils.getInt(tempArr, 0);   // 占屏幕高度比例

        log("showNativeSettlementAd enter mSettlementViewAd:" + mSettlementViewAd);

        // false lets the inner method start a load and defer the show when no banner is ready yet.
        innerShowNativeSettlementAd(false);
    }

    @Override
    public void clickNativeSettlementAd(String[] tempArr) {
    }

    @Override
    public void hideNativeSettlementAd(String[] tempArr) {
        log("hideNativeSettlementAd enter mSettlementViewAd:" + mSettlementViewAd);

        // Cancels any deferred show first, so that a load finishing after the hide does not put
        // the banner back.
        bShowSettlementOnLoad = false;

        if(mSettlementViewAd != null){
            mSettlementViewAd.destroy();
        }
        if(mSettlementAdContainer != null){
            mSettlementAdContainer.removeAllViews();
        }
        // Nulling the field makes the next show start a new preload, because
        // innerShowNativeSettlementAd then finds no view.
        mSettlementViewAd = null;
    }

    @Override
    public void accountLogin(String[] tempArr) {
    }

    @Override
    public void setJavaValue(String[] tempArr) {
    }

    @Override
    public void pvpLogin(String[] tempArr) {
    }

    @Override
    public void showMoreGame(String[] tempArr) {
    }

    @Override
    public void onAllActivityOnCreate(Activity pActivity) {
    }

    @Override
    public void preloadSettlementVideoAd(String[] pTempStrArr) {
        log("preloadSettlementVideoAd enter bSettlementVideoIsLoading:" + bSettlementVideoIsLoading);

        // Same rules as preloadVideoAd: a ready and unused settlement video is kept, and a
        // missing, unready or shown one is destroyed and replaced, unless a load is running.
        if (!bSettlementVideoIsLoading && (mSettlementVideoAd == null || !mSettlementVideoAd.isReady() || bSettlementVideoIsShowed)) {
            if (mSettlementVideoAd != null) { // 销毁已存在的广告位并释放内存
                mSettlementVideoAd.destroy();
            }

            String sUuid = Utils.getUuid(activity);
            log("preloadSettlementVideoAd loading uuid:" + sUuid + " bShowSettlementVideoOnLoad:" + bShowSettlementVideoOnLoad);

            mSettlementVideoAd = null;
            mSettlementVideoAd = new GMFullVideoAd(activity, AD_ID_SETTLEMENT_VIDEO);

            //全屏广告请求类型参数
            GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo.Builder()
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //优量汇参数
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //百度参数
                    .setUserID(sUuid) //用户id
                    .setOrientation(Configuration.ORIENTATION_PORTRAIT)//竖屏
                    .build();

            // Both flags are set before the listener and load, so a repeat call during the request
            // is refused and the new ad starts as unused.
            bSettlementVideoIsShowed = false;
            bSettlementVideoIsLoading = true;

            //创建广告状态监听器
            mSettlementVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
                //广告展示
                @Override
                public void onFullVideoAdShow() {
                    log("preloadSettlementVideoAd onFullVideoAdShow");
                    // Shown or failed to show, the ad is marked as used so that the next preload
                    // replaces it.
                    bSettlementVideoIsShowed = true;
                }

                //广告展示失败
                @Override
                public void onFullVideoAdShowFail(@NonNull AdError adError) {
                    log("preloadSettlementVideoAd onFullVideoAdShowFail code:" + adError.code + " msg:" + adError.message);
                    bSettlementVideoIsShowed = true;
                }


                //广告点击
                @Override
                public void onFullVideoAdClick() {
                    log("preloadSettlementVideoAd onFullVideoAdClick");
                }


                //广告关闭
                @Override
                public void onFullVideoAdClosed() {
                    // Unlike the rewarded ad, closing does not schedule a new preload; the next
                    // preload or show call loads it.
                    log("preloadSettlementVideoAd onFullVideoAdClosed");
                }


                //视频播放完成
                @Override
                public void onVideoComplete() {
                    log("preloadSettlementVideoAd onVideoComplete");
                }


                //视频播放失败
                @Override
                public void onVideoError() {
                    log("preloadSettlementVideoAd onVideoError");
                }

                @Override
                public void onSkippedVideo() {
                    log("preloadSettlementVideoAd onSkippedVideo");
                }
            });

            //加载广告，并设置回调
            mSettlementVideoAd.loadAd(adSlot, new GMFullVideoAdLoadCallback() {
                @Override
                public void onFullVideoLoadFail(AdError adError) {
                    bSettlementVideoIsLoading = false;
                    // A failed load also drops any pending show, and nothing is reported to the
                    // script side.
                    bShowSettlementVideoOnLoad = false;

                    log("preloadSettlementVideoAd loadAd onFullVideoLoadFail");
                }

                @Override
                public void onFullVideoAdLoad() {
                    bSettlementVideoIsLoading = false;

                    log("preloadSettlementVideoAd loadAd onFullVideoAdLoad");
                }

                @Override
                public void onFullVideoCached() {
                    log("preloadSettlementVideoAd loadAd onFullVideoCached");

                    bSettlementVideoIsLoading = false;
                    // The pending show is served only when the cached ad is ready, and the flag is
                    // cleared in both cases.
                    if (bShowSettlementVideoOnLoad && mSettlementVideoAd != null && mSettlementVideoAd.isReady()) {
                        mSettlementVideoAd.showFullAd(activity);
                    }
                    bShowSettlementVideoOnLoad = false;
                }
            });
        }
        else {
            log("preloadSettlementVideoAd enter return");
        }
    }

    @Override
    public void showSettlementVideoAd(String[] pTempStrArr) {
        boolean bPreloadFinish = mSettlementVideoAd != null && mSettlementVideoAd.isReady();
        log("showSettlementVideoAd bPreloadFinish:" + bPreloadFinish);

        if(bPreloadFinish){
            mSettlementVideoAd.showFullAd(activity);
        }
        else {
            // The flag is set before the preload, so the cache callback of the running or new
            // request shows the ad.
            bShowSettlementVideoOnLoad = true;
            preloadSettlementVideoAd(null);
        }
    }

    @Override
    public void preloadSplashAd(SplashAdParams pSplashAdParams) {
        log("preloadSplashAd enter params:" + pSplashAdParams + " bSplashAdIsLoading:" + bSplashAdIsLoading + " bSplashAdLoadSuccess:" + bSplashAdLoadSuccess);

        // A splash that is loading or already loaded is kept. Only destroySplashAd and a failed
        // or timed-out load clear these flags for a fresh load.
        if (bSplashAdIsLoading || bSplashAdLoadSuccess) {
            return;
        }

        // Drops the previous splash object and resets the shared splash flags before a new
        // request, so that events from the old ad do not meet fresh state.
        destroySplashAd();

        // Per-request flags are reset here. bShowSplashAdOnLoad is left as it is, because
        // showSplashAd sets it just before calling this method.
        bSplashAdIsLoading = true;
        bSplashAdLoadSuccess = false;
        isBaiduSplashAd = false;
        bSplashAdOnPause = false;
        baiduSplashAdClicked = false;
        mSplashAdForceGoMain = false;
        // The params are kept in a field because the listener, the load callbacks and onResume all
        // read mSplashAdParams later, and splashAdGotoMainActivity clears it.
        mSplashAdParams = pSplashAdParams;

        GMSplashAdListener pSplashAdListener = new GMSplashAdListener() {
            //广告被点击
            @Override
            public void onAdClicked() {
                // Records any click, whatever the network; it is only acted on together with
                // isBaiduSplashAd and bSplashAdOnPause.
                baiduSplashAdClicked = true;
                log("showSplashAd onAdClicked");
            }

            //广告展示
            @Override
            public void onAdShow() {
                log("showSplashAd onAdShow");
            }

            //广告展示失败
            @Override
            public void onAdShowFail(AdError adError) {
                log("showSplashAd onAdShowFail code:" + adError.code + " msg:" + adError.message);

                // A failed show, a skip and a normal dismiss all lead to the main activity through
                // the same method, which runs the callback at most once per params.
                splashAdGotoMainActivity();
            }

            //广告跳过
            @Override
            public void onAdSkip() {
                log("showSplashAd onAdSkip");
                splashAdGotoMainActivity();
            }

            //广告关闭
            @Override
            public void onAdDismiss() {
                log("showSplashAd onAdDismiss");
                // When the isBaiduSplashAd ad was clicked and the activity paused, the dismiss is
                // ignored here and onResume does the hand-off when the user returns.
                if ((isBaiduSplashAd == true) && (bSplashAdOnPause == true) && (baiduSplashAdClicked == true)) {
                    return;
                }

                splashAdGotoMainActivity();
            }
        };

        //创建开屏广告实例
        mTTSplashAd = new GMSplashAd(pSplashAdParams.activity, AD_ID_SPLASH);
        //设置广告状态监听器
        mTTSplashAd.setAdSplashListener(pSplashAdListener);

        //创建开屏广告请求参数AdSlot
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(1080, 1920)
                .setTimeOut(SPLASH_AD_TIME_OUT)
                .setSplashButtonType(1) //设置开屏按钮样式
                .setDownloadType(1)
                .build();


        // The request also carries the separate CSJ app id and splash id through
        // PangleNetworkRequestInfo, in addition to the mediation slot.
        PangleNetworkRequestInfo info = new PangleNetworkRequestInfo(APP_ID_CSJ, AD_ID_SPLASH_CSJ);

        //加载广告，并设置回调
        mTTSplashAd.loadAd(adSlot, info, new GMSplashAdLoadCallback() {
                    @Override
                    public void onSplashAdLoadFail(AdError adError) {
                        log("showSplashAd loadAd onSplashAdLoadFail code:" + adError.code + " msg:" + adError.message);

                        // Only a caller waiting to show is sent to the main activity; a silent
                        // preload that fails just clears the flags so that the next preload can
                        // try again.
                        if (bShowSplashAdOnLoad) {
                            splashAdGotoMainActivity();
                        }
                        bShowSplashAdOnLoad = false;
                        bSplashAdIsLoading = false;
                        bSplashAdLoadSuccess = false;
                    }

                    @Override
                    public void onSplashAdLoadSuccess() {
                        log("showSplashAd onSplashAdLoadSuccess mTTSplashAd:" + mTTSplashAd);

                        // Success only counts when the ad and a container to show it in are
                        // present; otherwise the flags stay as they are and the code goes to the
                        // main activity.
                        boolean bShowSucess = false;
                        if(mTTSplashAd!=null){
                            // The container comes from mSplashAdParams, which showSplashAd may
                            // have replaced with newer params since the load started.
                            if((mSplashAdParams != null) && (mSplashAdParams.pSplashAdContainer != null)) {
                                bSplashAdIsLoading = false;
                                bSplashAdLoadSuccess = true;

                                if (bShowSplashAdOnLoad) {
                                    mTTSplashAd.showAd(mSplashAdParams.pSplashAdContainer);
                                }
                                bShowSplashAdOnLoad = false;

                                bShowSucess = true;
                                // 6 为百度广告平台
                                isBaiduSplashAd = mTTSplashAd.getAdNetworkPlatformId() == 6;
                            }
                        }
                        // When the ad or the params are missing, the code goes to the main
                        // activity. If mSplashAdParams is null, that method returns at once, so
                        // nothing happens.
                        if(!bShowSucess){
                            splashAdGotoMainActivity();

                            log("showSplashAd onSplashAdLoadSuccess splashAdGotoMainActivity");
                        }
                    }

                    @Override
                    public void onAdLoadTimeout() {
                        // A timeout is handled as a load failure with code -1, so the same flag
                        // reset and main-activity handoff apply.
                        onSplashAdLoadFail(new AdError(-1, "load timed out after " + SPLASH_AD_TIME_OUT + " ms"));
                    }
                }
        );
    }

    @Override
    public void showSplashAd(SplashAdParams pSplashAdParams) {
        log("showSplashAd enter params:" + pSplashAdParams + " bSplashAdLoadSuccess:" + bSplashAdLoadSuccess);

        // The newest params replace the old ones, so a later handoff or show uses this caller's
        // container and callback.
        mSplashAdParams = pSplashAdParams;
        // Shows at once only if an earlier preload succeeded; the container used is from the
        // params passed in this call.
        if (bSplashAdLoadSuccess) {
            mTTSplashAd.showAd(mSplashAdParams.pSplashAdContainer);
        }
        else {
            // If a load is already running, preloadSplashAd returns early, and that load's
            // callback shows the ad because this flag is set.
            bShowSplashAdOnLoad = true;

            preloadSplashAd(pSplashAdParams);
        }
    }

    @Override
    public void destroySplashAd() {
        log("destroySplashAd mTTSplashAd:" + mTTSplashAd);

        if(mTTSplashAd != null){
            mTTSplashAd.destroy();
        }

        // Clearing the params turns off any later splashAdGotoMainActivity, and clearing both load
        // flags allows the next preloadSplashAd to start a new request.
        mSplashAdParams = null;
        bSplashAdIsLoading = false;
        bSplashAdLoadSuccess = false;
    }

    private void splashAdGotoMainActivity() {
        // With no params there is nothing to hand off, which also makes repeat calls from several
        // ad events do nothing.
        if(mSplashAdParams == null) {
            return;
        }

        log("-----  splashAdGotoMainActivity");

        mSplashAdParams.pGotoMainActivityFunc.run();
        // Cleared after running, so the main-activity callback runs once per params even if skip,
        // dismiss and onResume all fire.
        mSplashAdParams = null;
    }

    /**
     * Only stores the outcome; the report to the script side waits until onResume, and a later
     * call overwrites an earlier one.
     */
    private void checkVideoReward(boolean bHaveReward) {
        bResumeCheckVideo = true;
        bHaveVideoReward = bHaveReward;
    }

    @Override
    public void onResume() {
        log("onResume this.bResumeCheckVideo:" + bResumeCheckVideo + " this.bHaveVideoReward:" + bHaveVideoReward);

        // A pending rewarded-video result comes first; when one is delivered, the splash checks
        // below are skipped for this resume.
        if ((bResumeCheckVideo == true)) {
            // The value is copied before both flags are reset, because the delayed task runs 500
            // ms later, after the reset.
            boolean bVideoReward = bHaveVideoReward;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    log("onResume postDelayed onJsShowVideoCb");
                    JSHelper.onJsShowVideoCb(bVideoReward);
                }
            }, 500);

            bResumeCheckVideo = false;
            bHaveVideoReward = false;
            return;
        }

        // Non-null params mean a splash flow is still in progress, and the checks below decide
        // whether to end it now.
        if (mSplashAdParams != null) {
            log("onResume mSplashAdForceGoMain:" + mSplashAdForceGoMain + " isBaiduSplashAd:" + isBaiduSplashAd + " bSplashAdOnPause:" + bSplashAdOnPause + " baiduSplashAdClicked:" + baiduSplashAdClicked);

            boolean bRemoveSplashAd = false;
            // onStop has set this flag, so coming back from the background while a splash is
            // pending goes to the main activity instead of waiting for ad events.
            if (mSplashAdForceGoMain == true) {
                splashAdGotoMainActivity();

                bRemoveSplashAd = true;
            }

            // This is the click case that onAdDismiss skipped: an isBaiduSplashAd ad was clicked
            // and paused the activity, so the handoff happens now that the user is back.
            if ((isBaiduSplashAd == true) && (bSplashAdOnPause == true) && (baiduSplashAdClicked == true)) {
                splashAdGotoMainActivity();

                bRemoveSplashAd = true;
            }

            // The splash is destroyed after the handoff, so a new preload is not refused by the
            // old flags.
            if (bRemoveSplashAd) {
                destroySplashAd();
            }

            // Pause and stop markers are cleared either way, so the next resume only acts on new
            // lifecycle events.
            bSplashAdOnPause = false;
            mSplashAdForceGoMain = false;

            return;
        }

        // The background timer needs an activity to start SplashActivity from.
        if (activity == null) {
            return;
        }

        if(mSplashAdParams != null) {
            return;
        }

        // 后台停留超过60秒后回到前台时重新展示开屏广告
        int iCurSecond = (int)(System.currentTimeMillis() / 1000);
        // Times are whole seconds since the epoch cast to int, so the difference is the time spent
        // in the background in seconds.
        log("onResume bShowSplashAd stopTime:" + (iCurSecond - iStopBeginTime));

        // -1 means no stop was recorded, so the first resume after launch does not show a splash.
        if(iStopBeginTime > 0) {
            // For example, a stop at second 1000 and a resume at 1065 give 65, which is at least
            // 60, so the splash is shown again; a resume at 1030 gives 30 and nothing happens.
            if((iCurSecond - iStopBeginTime) >= 60) {
                destroySplashAd();
                iStopBeginTime = -1;

                log("onResume bShowSplashAd show");

                Intent pIntent = new Intent(activity, SplashActivity.class);

                // The extra tells SplashActivity that it was opened to show a splash ad on return
                // from the background.
                pIntent.putExtra("ShowSplashAd", true);
                activity.startActivity(pIntent);
            }
        }
    }

    @Override
    public void onStop() {
        log("onStop");

        // Set on every stop, so any splash still pending at the next resume hands off to the main
        // activity there.
        mSplashAdForceGoMain = true;

        if(activity != null) {
            // Recorded only when an activity exists, so that onResume can measure time in the
            // background.
            iStopBeginTime = (int)(System.currentTimeMillis() / 1000);
        }
    }

    @Override
    public void onPause() {
        // Only this flag is set; it matters for the splash click case checked in onAdDismiss and
        // onResume.
        bSplashAdOnPause = true;
    }

    @Override
    public void onDestroy() {
        // Removes the config callback that initAdConfig may have registered.
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);

        // Both banners are destroyed and their containers emptied.
        hideBanner(null);
        hideNativeSettlementAd(null);
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void showPrivacyPage() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {}

    @Override
    public void onBackPressed(String[] pTempStrArr) {
    }

    @Override
    public void onAllActivityResume(Activity pActivity)
    {
    }

    @Override
    public void onAllActivityPause(Activity pActivity)
    {
    }
}
