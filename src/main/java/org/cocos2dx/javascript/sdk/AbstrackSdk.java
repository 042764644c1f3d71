/*
 * Base class for a platform SDK adapter that the game's Java layer calls. Subclasses supply
 * splash, banner, interstitial, video and native ads, login and lifecycle hooks, while this class
 * holds the shared Application and AppActivity references and some ready-made helpers. The host
 * must call applicationOnC and activityOnC first, because each one stores its reference before
 * running the subclass hook. The screen helpers (showAgeHintDialog, testToast, shakePhone and the
 * screen-size getters) read the stored activity. A WebSocket helper opens a connection, sends one
 * JSON payload once it opens and then only logs what follows.
 */
package org.cocos2dx.javascript.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hly.kldzjs.app.R;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SplashAdParams;
import org.cocos2dx.javascript.Utils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public abstract class AbstrackSdk {
    /**
     * Screen size in dp, where -1 means not measured yet; the first getter call fills both fields
     * together.
     */
    private int screenWidth = -1;//单位: dp
    private int screenHeight = -1;
    /**
     * Gates testToast. Only enableTestToast sets it and no method here clears it, so once enabled,
     * test toasts stay on for the life of the object.
     */
    private boolean bEnableTestToast = false;

    public void enableTestToast(){
        log("      ******[enableTestToast]*******");
        log("      ******[enableTestToast]*******");
        log("      ******[enableTestToast]*******");
        log("      ******[enableTestToast]*******");
        bEnableTestToast = true;
        testToast("测试模式已开启");
    }

    protected Application application = null;
    protected AppActivity activity = null;

    /**
     * The Application is stored before applicationOnCreate runs, so the subclass hook can already
     * read the field; swapping the two lines would leave the hook seeing null.
     */
    public void applicationOnC(Application application){
        this.application = application;
        applicationOnCreate();
    }

    /**
     * The activity is stored before activityOnCreate runs, so the hook and every helper that needs
     * the activity find it set.
     */
    public void activityOnC(AppActivity activity){
        this.activity = activity;
        activityOnCreate();
    }

    public abstract void preloadSplashAd(final SplashAdParams params);
    public abstract void showSplashAd(final SplashAdParams params);
    public abstract void showPrivacyPage();


    public abstract void accountLogin(final String[] argvArray);
    public abstract void pvpLogin(final String[] argvArray);

    public abstract void showMoreGame(final String[] argvArray);

    public abstract void showBanner(final String[] argvArray);
    public abstract void hideBanner(final String []argvArray);

    public abstract void showInsertAd(final String[] argvArray);
    public abstract void preloadInsertAd(final String[] argvArray);

    public abstract void showVideoAd(final String[] argvArray);
    public abstract void preloadVideoAd(final String[] argvArray);

    public abstract void showSettlementVideoAd(final String[] argvArray);//结算页
    public abstract void preloadSettlementVideoAd(final String[] argvArray);//结算页

    //结束页面原生广告
    public abstract void showNativeSettlementAd(final String[] argvArray);
    public abstract void preloadNativeSettlementAd(final String[] argvArray);
    public abstract void hideNativeSettlementAd(final String[] argvArray);
    public abstract void clickNativeSettlementAd(final String[] argvArray);

    //生命周期
    public abstract void onResume();
    public abstract void onDestroy();
    public abstract void onStop();
    public abstract void onRestart();
    public abstract void onPause();
    protected abstract void activityOnCreate();
    protected abstract void applicationOnCreate();
    public abstract void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    public abstract void setJavaValue(final String[]argvArray);

    //application的生命周期
    public abstract void onAllActivityPause(Activity activity);
    public abstract void onAllActivityResume(Activity activity);
    public abstract void onAllActivityOnCreate(Activity activity);

    public abstract void destroySplashAd();

    //按返回键
    public abstract void onBackPressed(final String[] argvArray);

    //震动手机
    public void shakePhone(){
        if(null == activity) return;
        Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        // Values are a delay, then an on time, in ms: wait 100 ms, then vibrate for 1000 ms. The
        // repeat index of -1 plays the pattern once without looping.
        long[] pattern = {100, 1000 }; // OFF/ON/OFF/ON...
        vibrator.vibrate(pattern, -1);
    }


    //打开一个webSocket
    protected WebSocket pWebSocketClient = null;
    /**
     * args[0] is the URL and args[1] is the payload sent once the socket opens. Each call builds a
     * new OkHttpClient with 3-second read, write and connect timeouts.
     */
    public void connectWebSocket(String []args){
        String url = Utils.getStr(args, 0);
        String jsonData = Utils.getStr(args, 1);
        log("connectWebSocket enter url:" + url + " jsonData:" + jsonData);
        // The old socket is closed, and the field is replaced by the new socket.
        if(pWebSocketClient != null){
            error("connectWebSocket return pWebSocketClient is not null!");
            pWebSocketClient.close(1000, null);
        }

        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(3, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(3, TimeUnit.SECONDS)//设置连接超时时间
                .build();
        //创建请求
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        pWebSocketClient = okHttpClient.newWebSocket(request, new WebSocketListener(){
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                String responseMsg = "no msg";
                if(null != response){
                    responseMsg = response.message();
                }
                log("connectWebSocket onOpen msg:" + responseMsg);

                // The payload is sent only after the handshake succeeds, once per connection.
                // Incoming text and binary messages, closes and failures are only logged, and
                // nothing is passed back to the game.
                webSocket.send(jsonData);
            }
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                log("connectWebSocket onMessage " + text);
            }
            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                log("connectWebSocket onMessage2");
            }
            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                log("connectWebSocket onClosed code:" + code + " reason:" + reason);
            }
            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                log("connectWebSocket onFailure ");
            }
        });
    }

    //显示防沉迷提示页
    protected View dialogAgeHint = null;
    /**
     * Inflates the age-hint layout on the first call only and lays it over the whole content area,
     * centred. Later calls reuse the same view rather than adding another. The OK button only sets
     * it to GONE, so the next call simply makes it visible again. Relies on the activity set by
     * activityOnC.
     */
    public void showAgeHintDialog(){
        if(dialogAgeHint == null){
            dialogAgeHint = View.inflate(activity, R.layout.fragment_age_hint, null);
            FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParam.gravity = Gravity.CENTER;
            activity.addContentView(dialogAgeHint, layoutParam);
            dialogAgeHint.findViewById(R.id.btn_age_hint_ok).setOnClickListener(v->{
                dialogAgeHint.setVisibility(View.GONE);
            });
        }
        dialogAgeHint.setVisibility(View.VISIBLE);
    }


    /**
     * Shows nothing until enableTestToast has been called.
     */
    public void testToast(String msg){
        if(!bEnableTestToast) return;
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();//测试
    }

    /**
     * Uses the tag SDK_LOG and prefixes the message with the runtime subclass name, e.g.
     * "[DefaultSdk]   msg", so every adapter's output can be filtered under one tag.
     */
    public void log(String message){
        Log.v("SDK_LOG", "[" + getClass().getSimpleName() + "]   " + message);
    }
    public void error(String message){
        Log.e("SDK_LOG", "[" + getClass().getSimpleName() + "]   " + message);
    }

    /**
     * Converts pixels to dp by dividing by density and truncating to int; for example, 1080 x 2340
     * px at density 3.0 gives 360 x 780 dp. If there is no activity yet, both fields stay -1, so
     * the next getter call tries again.
     */
    private void initScreenSize(){
        if(null == activity) return;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        float density = displayMetrics.density;

        screenWidth = (int)(widthPixels / density);
        screenHeight = (int)(heightPixels / density);
    }

    /**
     * Measures lazily on the first call; since either getter fills both fields, the other getter
     * then returns without measuring again.
     */
    public int getScreenWidth() {
        if(screenWidth == -1){
            initScreenSize();
        }
        return screenWidth;
    }

    public int getScreenHeight() {
        if(screenHeight == -1){
            initScreenSize();
        }
        return screenHeight;
    }
}
