/*
 * Static bridge between the game's JavaScript side and the native SDK layer. init must run before
 * any other method, because every method dereferences the stored activity. Calls from JavaScript
 * take one string, post a Runnable to the UI thread that splits it with Utils.formatParams, and
 * forward the parts to SdkManager.getInst() or SdkManager.getInstTrack(). Calls toward JavaScript
 * go through nativeCallJs, which joins its parameters with "|", escapes them and evaluates a
 * guarded call to window.NativeGame.java_call_js on the GL thread.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JSHelper {
    
    /**
     * Every method posts through this activity, so it is null until init runs and any earlier call
     * throws; a later init replaces it.
     */
    private static AppActivity pActivity = null;
    
    public static void init(AppActivity activity) {
        pActivity = activity;
    }

    /**
     * The varargs array is captured and read later on the GL thread, so the joining and escaping
     * happen there, not on the caller's thread.
     */
    public static void nativeCallJs(final String methodName, final String... params) {
        pActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String formatParams = null;
                if (params != null && params.length > 0) {
                    for (int i = 0; i < params.length; ++i) {
                        // The first element gets no leading separator: ("x", "y", "z") becomes
                        // "x|y|z". A "|" inside a value is not escaped, so the receiver splits on
                        // it like a separator. With no params formatParams stays null, and
                        // String.format writes the text null into the script.
                        formatParams = (formatParams == null ? "" : formatParams + "|") + params[i];
                    }
                }
                
                Log.v("nativeCallJs", "nativeCallJs methodName:" + methodName + " formatParams:" + formatParams);
                // Escaped for the quoted JS string, so JS gets the params as they are.
                if (formatParams != null) {
                    // Backslashes are doubled first so the backslashes added by the later
                    // replacements are not doubled again.
                    formatParams = formatParams.replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r");
                }
                // The && chain turns the statement into a no-op when window, NativeGame or
                // java_call_js is missing, so a page without the handler throws no JavaScript
                // error.
                String command = String.format("window && window.NativeGame && window.NativeGame.java_call_js && window.NativeGame.java_call_js('%s','%s');", methodName, formatParams);
                Log.v("nativeCallJs", "nativeCallJs command:" + command);
                Cocos2dxJavascriptJavaBridge.evalString(command);
            }
        });
    }

    public static void onJsShowVideoCb(boolean isFullComplete) {
        // The boolean goes out as "1" or "0".
        nativeCallJs("onJsShowVideoCb", (isFullComplete ? "1" : "0"));
    }

    public static void onJsInsertAdClose() {
        nativeCallJs("onJsInsertAdClose");
    }

    public static void onJsPreloadNativeSettlementAdSuccess(String price, String sdkname, String adshowid, String adbiddingtoken, String requestId) {
        // The five values are joined into a single param, so JavaScript sees the same pipe format
        // as five separate params; a null value turns into the text null through string
        // concatenation.
        nativeCallJs("onJsPreloadNativeSettlementAdSuccess", price + "|" + sdkname + "|" + adshowid + "|" + adbiddingtoken + "|" + requestId);
    }

    public static void onJsPvpLoginOk(boolean isOk, String token, String data) {
        // isOk is sent as "1" or "0", followed by token and data separated by "|".
        nativeCallJs("onJsPvpLoginOk", (isOk?"1":"0") + "|" + token + "|" + data);
    }


    /**
     * Runs through a named nested task; the behavior matches the anonymous runnables used by the
     * other entry points.
     */
    public static void showVideoAd(String sParams) {
        pActivity.runOnUiThread(new ShowVideoAdTask(sParams));
    }

    public static void showBanner(String sParams) {
        pActivity.runOnUiThread(new ShowBannerTask(sParams));
    }

    public static void hideBanner(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Parsing happens on the UI thread inside the runnable, not on the calling thread.
                String[] params = Utils.formatParams(sParams);
                SdkManager.getInst().hideBanner(params);
            }
        });
    }

    public static void preloadVideoAd(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] params = Utils.formatParams(sParams);
                SdkManager.getInst().preloadVideoAd(params);
            }
        });
    }

    public static void preloadInsertAd(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] params = Utils.formatParams(sParams);
                SdkManager.getInst().preloadInsertAd(params);
            }
        });
    }


    public static void showInsertAd(String sParams) {
        pActivity.runOnUiThread(new ShowInsertAdTask(sParams));
    }

    public static void preloadNativeSettlementAd(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] params = Utils.formatParams(sParams);
                SdkManager.getInst().preloadNativeSettlementAd(params);
            }
        });
    }

    public static void showNativeSettlementAd(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] params = Utils.formatParams(sParams);
                SdkManager.getInst().showNativeSettlementAd(params);
            }
        });
    }


    public static void preloadSettlementVideoAd(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] params = Utils.formatParams(sParams);
                SdkManager.getInst().preloadSettlementVideoAd(params);
            }
        });
    }
    public static void showSettlementVideoAd(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] params = Utils.formatParams(sParams);
                SdkManager.getInst().showSettlementVideoAd(params);
            }
        });
    }

    public static void hideNativeSettlementAd(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] params = Utils.formatParams(sParams);
                SdkManager.getInst().hideNativeSettlementAd(params);
            }
        });
    }

    public static void clickNativeSettlementAd(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] params = Utils.formatParams(sParams);
                SdkManager.getInst().clickNativeSettlementAd(params);
            }
        });
    }

    public static void showMoreGame(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] params = Utils.formatParams(sParams);
                SdkManager.getInst().showMoreGame(params);
            }
        });
    }

    public static void onBackPressed(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            public void run() {
                String[] params = Utils.formatParams(sParams);
                SdkManager.getInst().onBackPressed(params);
            }
        });
    }

    /**
     * The key comes from index 0 and the value from index 1 of the split params, and both are
     * stored through Utils.setValue with the activity as context.
     */
    public static void setJavaValue(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            public void run() {
                String[] params = Utils.formatParams(sParams);
                String key = Utils.getStr(params, 0);
                String value = Utils.getStr(params, 1);
                Utils.setValue(pActivity, key, value);
            }
        });
    }

    public static void shakePhone(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            public void run() {
                SdkManager.getInst().shakePhone();
            }
        });
    }

    public static void pvpLogin(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            public void run() {
                String[] params = Utils.formatParams(sParams);
                SdkManager.getInst().pvpLogin(params);
            }
        });
    }

    public static void enableTestToast(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            public void run() {
                SdkManager.getInst().enableTestToast();
            }
        });
    }

    public static void showPrivacyPage(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            public void run() {
                SdkManager.getInst().showPrivacyPage();
            }
        });
    }

    public static void showAgeHintDialog(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            public void run() {
                SdkManager.getInst().showAgeHintDialog();
            }
        });
    }


    public static void connectWebSocket(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            public void run() {
                String[] params = Utils.formatParams(sParams);
                SdkManager.getInst().connectWebSocket(params);
            }
        });
    }



    public static void trackEvent(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            public void run() {
                String[] params = Utils.formatParams(sParams);
                // getInstTrack sets up the tracking SDKs on its first call, so tracking needs no
                // separate setup step.
                SdkManager.getInstTrack().trackEvent(params);
            }
        });
    }

    public static void accountLogin(String sParams) {
        pActivity.runOnUiThread(new Runnable() {
            public void run() {
                String[] params = Utils.formatParams(sParams);
                SdkManager.getInstTrack().accountLogin(params);
            }
        });
    }

    /**
     * Declared static, so the task keeps only its sParams and no reference to an outer instance.
     */
    private static final class ShowVideoAdTask
      implements Runnable
    {
      final String sParams;

      ShowVideoAdTask(String sParams) {
        this.sParams = sParams;
      }

      public void run()
      {
        String[] params = Utils.formatParams(sParams);
        SdkManager.getInst().showVideoAd(params);
      }
    }

    private static final class ShowBannerTask
      implements Runnable
    {
      final String sParams;

      ShowBannerTask(String sParams) {
        this.sParams = sParams;
      }

      public void run()
      {
        String[] params = Utils.formatParams(sParams);
        SdkManager.getInst().showBanner(params);
      }
    }

    private static final class ShowInsertAdTask
      implements Runnable
    {
      final String sParams;

      ShowInsertAdTask(String sParams) {
        this.sParams = sParams;
      }

      public void run()
      {
        String[] params = Utils.formatParams(sParams);
        SdkManager.getInst().showInsertAd(params);
      }
    }
}
