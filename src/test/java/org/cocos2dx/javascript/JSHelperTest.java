/*
 * Calls JSHelper's bridge methods as the engine would, with a started game, and checks their
 * effects through Robolectric. It covers stored values, vibration, toasts, the age hint overlay, a
 * WebSocket to a local MockWebServer, and the scripts handed to the engine bridge.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Vibrator;
import android.view.View;

import com.hly.kldzjs.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class JSHelperTest extends AppTestBase {

    /** The engine calls in from its own thread; the work is posted to the UI thread. */
    @Test
    public void setJavaValueFromAnyThreadStoresValue() throws Exception {
        Activity game = startGame().get();
        Thread engine = new Thread(() -> JSHelper.setJavaValue("level|12"));
        engine.start();
        engine.join();
        // The call from the engine thread only posts work; idle(0) runs it on the main looper
        // before the value is read.
        idle(0);
        assertEquals("12", Utils.getValue(game, "level"));
    }

    @Test
    public void shakePhoneVibratesOnceWithPattern() {
        Activity game = startGame().get();
        JSHelper.shakePhone("");
        Vibrator vibrator = game.getSystemService(Vibrator.class);
        assertArrayEquals(new long[]{100, 1000}, shadowOf(vibrator).getPattern());
        // A repeat of -1 means the pattern plays once.
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void enableTestToastShowsToast() {
        startGame();
        JSHelper.enableTestToast("");
        assertEquals("测试模式已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showAgeHintDialogShowsOverlayAndOkHidesIt() {
        Activity game = startGame().get();
        JSHelper.showAgeHintDialog("");
        View ok = game.findViewById(R.id.btn_age_hint_ok);
        assertTrue(ok.isShown());
        ok.performClick();
        assertFalse(ok.isShown());
        JSHelper.showAgeHintDialog("");
        // Showing it again brings back the same overlay view that OK hid.
        assertTrue(ok.isShown());
    }

    @Test
    public void connectWebSocketSendsJsonOnceOpenAndLogsMessages() throws Exception {
        startGame();
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    webSocket.send("welcome");
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    received.add(text);
                }
            }));
            server.start();
            // The param string splits on '|' into URL and JSON. The JSON holds no '|', so it stays
            // one field.
            JSHelper.connectWebSocket("ws://localhost:" + server.getPort() + "/|{\"uid\":7}");
            assertEquals("{\"uid\":7}", received.poll(5, TimeUnit.SECONDS));
            // The welcome reply is logged from the socket's own thread, so the test polls the log
            // up to 50 times at 100 ms, about 5 s.
            for (int i = 0; i < 50 && !logs("SDK_LOG").contains("[CsjGroMoreAdSdk]   connectWebSocket onMessage welcome"); ++i) {
                Thread.sleep(100);
            }
            assertTrue(logs("SDK_LOG").contains("[CsjGroMoreAdSdk]   connectWebSocket onMessage welcome"));
        }
    }

    @Test
    public void nativeCallJsHandsJavaCallJsToEngine() {
        startGame();
        JSHelper.nativeCallJs("m", "1", "abc");
        JSHelper.nativeCallJs("m");
        JSHelper.onJsPvpLoginOk(true, "t'k", "a\\b\n");
        // The scripts are handed over on the main looper, so idle(0) comes before reading them.
        idle(0);
        String call = "window && window.NativeGame && window.NativeGame.java_call_js && window.NativeGame.java_call_js(";
        assertEquals(call + "'m','1|abc');", jsCalls().get(0));
        // A call with no params passes the text null.
        assertEquals(call + "'m','null');", jsCalls().get(1));
        // true becomes 1, and the quote, backslash and newline are escaped, so t'k arrives as t\'k
        // inside the single-quoted JS string.
        assertEquals(call + "'onJsPvpLoginOk','1|t\\'k|a\\\\b\\n');", jsCalls().get(2));
    }
}
