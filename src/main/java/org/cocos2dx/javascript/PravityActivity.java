/*
 * Launch screen that runs before the game activity. On the first entry in a process it preloads a
 * splash ad, shows the privacy consent dialog unless consent is already stored, and one second
 * after consent shows the splash ad unless the age hint dialog is open. On later entries it goes
 * straight to AppActivity. The splash ad gets this activity, a full-screen container and a
 * callback to gotoNextActivity, which starts AppActivity and finishes this one. Lifecycle events
 * are forwarded to both SdkManager instances.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.hly.kldzjs.app.R;
import com.unity.zl.t;

public class PravityActivity extends Activity {
    /**
     * Storage key; a stored value of "1" means consent was given.
     */
    private static String PRAVICY_OK = "PRAVICY_OK";
    private static String PRIVACY_URL = "https://m.game.example/game/privacy/?gameid=21";
    /**
     * Static, so it holds across activity instances in the same process; gotoNextActivity clears
     * it, which makes later launches skip the dialogs and the splash ad.
     */
    private static boolean bIsFirstEnterGame = true;
    /**
     * Per-instance guard shared by the delayed path and the age hint OK button, so the splash ad
     * is requested at most once per instance.
     */
    private boolean bIsShowSplashAd = false;


    View webViewDialog = null;
    View dialogPrivacy = null;
    View dialogAgeHint = null;
    private FrameLayout pSplashLayout = null;
    private SplashAdParams adParams = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        t.r(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pravity);

        // Added before any dialog, so dialogs added later with addContentView are drawn above the
        // splash container.
        initSplashLayout();

        Log.v("OppoAdSdk", "OppoAdSdk PravityActivity onCreate");

        adParams = new SplashAdParams();
        adParams.pSplashAdContainer = pSplashLayout;
        adParams.pGotoMainActivityFunc = () -> gotoNextActivity();
        adParams.activity = this;

        initAgeHint();
        if (bIsFirstEnterGame == false)
        {
            // 直接进入游戏
            gotoNextActivity();
        }
        else
        {
            // Preloading starts before consent is asked, so the ad may be ready by the time the
            // one-second delay ends.
            SdkManager.getInst().preloadSplashAd(adParams);

            // 显示隐私弹窗 和 游戏启动弹窗
            showPrivacyDialog(new Runnable() {
                @Override
                public void run() {
                     new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // 还没显示过 & 没显示年龄段提示
                            if (bIsShowSplashAd == true)
                                return;
                            // If the age hint is open, the ad is skipped here and is shown instead
                            // by that dialog's OK button.
                            if (dialogAgeHint == null || dialogAgeHint.getVisibility() == View.GONE) {
                                SdkManager.getInst().showSplashAd(adParams);
                                bIsShowSplashAd = true;
                            }
                        }
                    }, 1000);
                }
            });
        }

        SdkManager.getInst().onAllActivityOnCreate(this);
        SdkManager.getInstTrack().onAllActivityOnCreate(this);
    }
    private void initAgeHint(){
        findViewById(R.id.ageHint).setOnClickListener(view->showAgeHintDialog());
    }
    private void showAgeHintDialog(){
        // Inflated and added only once; later calls just make it visible again.
        if (dialogAgeHint == null) {

            dialogAgeHint = View.inflate(this, R.layout.fragment_age_hint, null);
            FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            pp.gravity = Gravity.CENTER;
            this.addContentView(dialogAgeHint, pp);

            dialogAgeHint.findViewById(R.id.btn_age_hint_ok).setOnClickListener((view) -> {
                dialogAgeHint.setVisibility(View.GONE);
                if (bIsShowSplashAd == false) {
                    SdkManager.getInst().showSplashAd(adParams);
                    bIsShowSplashAd = true;
                }
            });
        }
        dialogAgeHint.setVisibility(View.VISIBLE);
    }
    
    private void initSplashLayout()
    {
        if (pSplashLayout != null)
            return;
        pSplashLayout = new FrameLayout(this);
        FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        pp.gravity = Gravity.CENTER;
        this.addContentView(pSplashLayout, pp);
    }
    
    private void gotoNextActivity() {
        log("OppoAdSdk PravityActivity redirect");
        Intent intent = new Intent(this, AppActivity.class);
        // Cleared before starting the next activity, so any later PravityActivity in this process
        // goes straight through.
        bIsFirstEnterGame = false;
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the game does not return
        // here.
        this.finish();
    }
    
    private void showPrivacyDialog(Runnable runnable){
        // A stored "1" means consent was already given. The runnable then runs at once. Otherwise
        // it runs when consent is given in the dialog.
        String val = Utils.getValue(this, PRAVICY_OK);
        if (val != null && val.equals("1") == true) {
            runnable.run();
            return;
        }
        
        dialogPrivacy = View.inflate(this, R.layout.fragment_privacy_policy, null);
        FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        pp.gravity = Gravity.CENTER;
        
        this.addContentView(dialogPrivacy, pp);

        dialogPrivacy.findViewById(R.id.btn_policy).setOnClickListener(view -> showWebViewDialog());
        // In this layout the accept button also has the id btn_age_hint_ok.
        dialogPrivacy.findViewById(R.id.btn_age_hint_ok).setOnClickListener(view -> {
            dialogPrivacy.setVisibility(View.GONE);
            // Consent is stored before the runnable runs, so the dialog is not shown again on
            // later launches.
            Utils.setValue(this, PRAVICY_OK, "1");
            runnable.run();
        });
        dialogPrivacy.findViewById(R.id.lg_privacy_policy_deny).setOnClickListener(view -> {
            dialogPrivacy.setVisibility(View.GONE);
            // Nothing is stored, so the next launch asks again.
            finish();
        });
    }

    private void showWebViewDialog(){
        // The web view is inflated and loads PRIVACY_URL only once; later opens just make it
        // visible again.
        if (webViewDialog != null) {
            webViewDialog.setVisibility(View.VISIBLE);
        }
        else {
            webViewDialog = View.inflate(this, R.layout.ttdownloader_activity_app_privacy_policy, null);
            FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            pp.gravity = Gravity.CENTER;

            this.addContentView(webViewDialog, pp);
            WebView webView = webViewDialog.findViewById(R.id.privacy_webview);
            webView.loadUrl(PRIVACY_URL);
            webViewDialog.findViewById(R.id.iv_privacy_back).setOnClickListener(view -> {
                webViewDialog.setVisibility(View.GONE);
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkManager.getInst().onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkManager.getInstTrack().onResume(this);
        SdkManager.getInst().onResume();
        SdkManager.getInst().onAllActivityResume(this);
        SdkManager.getInstTrack().onAllActivityResume(this);
    }

    @Override
    protected void onPause() {
        // The SDK pause calls run before super.onPause, while the resume calls in onResume run
        // after super.onResume.
        SdkManager.getInstTrack().onPause(this);
        SdkManager.getInst().onPause();
        SdkManager.getInst().onAllActivityPause(this);
        SdkManager.getInstTrack().onAllActivityPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void log(String sInfo) {
        SdkManager.getInst().log("PravityActivity " + sInfo);
    }
}
