/*
 * Runs a loopback HTTP server from the static initializer and points the brightwave.serverUrl and
 * brightwave.gameCenterUrl system properties at it, so both are set the first time a test touches
 * this class, which in RulesTest is reset in @Before, ahead of any launch. The server counts each
 * request by path and answers from the volatile flags and data strings, which the test thread sets
 * and the server's thread reads. The other helpers drive the app from the test thread: they clear
 * what outlives a test, launch MainActivity, pump the main looper in real time so answers from the
 * server thread reach it, and judge the screen.
 */
package ad.nativead;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heygame.activity.MainActivity;
import com.heygame.jni.HeyGameSdkManager;
import com.shiny.config.AdConstants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Launches the app as its host does, and a small config server on loopback that RemoteConfig is pointed at. */
final class TestSupport {
    /**
     * Written on the server's dispatcher thread and read by the test thread, hence a concurrent
     * map with atomic counters; keys are URI paths without the query.
     */
    static final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    /**
     * Both start false, so until reset sets reachable every request gets a 503.
     */
    static volatile boolean accept, reachable;
    /**
     * Spliced raw into the "data" field of an accepted answer for paths ending in version or
     * selfdef; left null they come out as the text null.
     */
    static volatile String versionData, selfDefData;
    static MainActivity activity;

    static {
        try {
            // Port 0 lets the system choose a free port and a backlog of 0 takes the system
            // default; binding to loopback keeps the server off other interfaces.
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            // One context at "/" receives every path, so hits also counts paths the test never set
            // up.
            server.createContext("/", TestSupport::answer);
            server.start();
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty("brightwave.serverUrl", url);
            System.setProperty("brightwave.gameCenterUrl", url);
        } catch (Exception e) {
            // Turns a failed start into a class-initialization error, so each test using this
            // class fails rather than running with no server.
            throw new ExceptionInInitializerError(e);
        }
    }

    private static void answer(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        // Body and query are joined so the appKey check finds the key in either; a request with no
        // query appends the text null.
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + exchange.getRequestURI().getQuery();
        // Counted before the reachable check, so refused requests count too, which the no-server
        // test relies on.
        hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
        if (!reachable) {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            return;
        }
        // Paths ending in version or selfdef get the settable strings; any other path, login
        // included, gets a fixed user record.
        String data = path.endsWith("version") ? versionData : path.endsWith("selfdef") ? selfDefData
                : "{\"uid\":\"u1\",\"flag\":1,\"prov\":\"p\",\"city\":\"c\"}";
        // Paths under /game/ must carry the key as JSON, "appKey":"KEY", others as a parameter,
        // appKey=KEY; only with accept on and a match does the answer carry code 0 and the data,
        // else it is {"code":1}.
        byte[] body = (accept && request.contains("appKey" + (path.startsWith("/game/") ? "\":\"" : "=") + AdConstants.appKey)
                ? "{\"code\":0,\"data\":" + data + "}" : "{\"code\":1}").getBytes(StandardCharsets.UTF_8);
        // The exact length goes out before the body; closing the response stream ends the
        // exchange.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static int hits(String path) {
        AtomicInteger count = hits.get(path);
        // 0 for a path never requested.
        return count == null ? 0 : count.get();
    }

    /** Known settings before each launch; the server answers "unknown app" so no fetch overwrites them. */
    static void reset() {
        // Null before the first launch in this JVM.
        if (HeyGameSdkManager.getInstance().GameAdSdk() != null) {
            HeyGameSdkManager.getInstance().GameAdSdk().destroy(); // the last start's timer would fire in this test
        }
        emptyPool();
        hits.clear();
        accept = false;
        reachable = true;
        RemoteConfig.swProtectEnabled = true;
        RemoteConfig.insertAdPercent = 0;
        RemoteConfig.gameScheduleInsertTime = 60;
        RemoteConfig.templateNativeAdClosePercent = 0;
        RemoteConfig.isRandGetNativeId = 0;
        RemoteConfig.bannerConfig = new String[]{"0", "0", "100"};
        RemoteConfig.insertConfig = new String[]{"0", "0", "100"};
        AdConstants.insertAdDelayTime = 0;
    }

    /** The pool outlives a test: stops and empties its loaders, so that only a new start's ads are ready. */
    static void emptyPool() {
        // A load answered while the looper runs can leave a loader ready again, so the pool is
        // drained, the looper run for 50 ms, and the whole repeated once more.
        for (int round = 0; round < 2; round++) {
            // getFirstReadyAd would hand back the same loader forever if reset left it ready, so
            // the assert below ends that loop with a failure.
            for (NativeAdLoader ready; (ready = NativeAdPool.getInstance().getFirstReadyAd()) != null; ) {
                ready.stopAutoRefresh();
                ready.reset();
                assertFalse(ready.isReady());
            }
            run(50);
        }
    }

        /** Starts the game's window, which starts the SDK, and lets the pool, interstitial and video load. */
    static NativeAdManager launch() {
        // setup() takes MainActivity through create, start and resume; the activity is kept for
        // shown, which reads its window manager.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of real time for the pool, interstitial and video loads to answer.
        run(1000);
        // The tests expect the SDK instance to be a NativeAdManager; anything else throws a
        // ClassCastException here.
        return (NativeAdManager) HeyGameSdkManager.getInstance().GameAdSdk();
    }

    static void run(long millis) {
        // Answers come from other threads and post to the main looper later, so it idles every 20
        // ms until the time is up, then once more for work posted during the last sleep; run(0)
        // still idles once.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; sleep()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(BooleanSupplier condition) {
        // Same pumping, but stops as soon as the condition holds or after 5 s, then asserts it, so
        // a condition still false fails the test.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; sleep()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Turns the interruption into an unchecked exception so the loops need no throws
            // clause.
            throw new RuntimeException(e);
        }
    }

    /** Whether the action opens a new dialog (an interstitial or a reward video) within a short moment. */
    static boolean opensDialog(Runnable action) {
        // Compared by identity: a dialog counts only if it is newer than this one and still
        // showing after 300 ms, so one dismissed within that time gives false.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        run(300);
        return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing();
    }

    /** The shown text views on screen (every window, dialogs included) whose text starts with prefix. */
    static List<TextView> shown(String prefix) {
        List<TextView> found = new ArrayList<>();
        // Needs a prior launch, as activity is null otherwise; the window manager's views include
        // dialog windows.
        for (View root : ((ShadowWindowManagerImpl) shadowOf(activity.getWindowManager())).getViews()) {
            collect(root, prefix, found);
        }
        return found;
    }

    private static void collect(View view, String prefix, List<TextView> found) {
        // isShown is true only when the view and all its ancestors are visible and it is attached
        // to a window.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(prefix)) {
            found.add((TextView) view);
        }
        // The instanceof test comes first in the condition, so a view that is not a group ends the
        // loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), prefix, found);
        }
    }

    /** The "Close" control beside a stand-in ad's text. */
    static void close(TextView adText) {
        ((ViewGroup) adText.getParent()).getChildAt(1).performClick();
        // Child 1 is the Close button that StubAds.adView adds after the text; the 100 ms let what
        // the close posts run before the caller checks the screen.
        run(100);
    }
}
