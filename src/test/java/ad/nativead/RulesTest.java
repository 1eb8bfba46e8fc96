/*
 * Checks, under Robolectric, the rules the ad jobs rest on: weighted random picks, remote config
 * keeping its values when the server refuses or fails, which levels and steps open an interstitial
 * or reward video, what shows when no native ad is ready, and the error dialog when there is no
 * network. Every test starts from TestSupport.reset, so the loopback config server answers every
 * request with an error code and the static RemoteConfig fields start from known values. Each test
 * then overrides the fields it needs, launches the game and judges the result by dialogs,
 * on-screen text or server hit counts.
 */
package ad.nativead;

import static ad.nativead.TestSupport.hits;
import static ad.nativead.TestSupport.launch;
import static ad.nativead.TestSupport.opensDialog;
import static ad.nativead.TestSupport.run;
import static ad.nativead.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import app.sdk.util.ProbabilityUtil;
import com.shiny.config.AD_TYPE;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules, branches and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Before
    public void setUp() {
        // RemoteConfig fields, the ad pool and the SDK instance are static and outlive a test, so
        // without this a test would see the settings, ready ads and timers left by the one before.
        TestSupport.reset();
    }

    /**
     * Builds weights for the keys 1, 2 and 3 and passes 100 as pickByWeight's second argument; the
     * test below expects a key weighted 100 to win outright and all-zero weights to give null.
     */
    private static Integer pick(double one, double two, double three) {
        Map<Integer, Double> weights = new HashMap<>();
        weights.put(1, one);
        weights.put(2, two);
        weights.put(3, three);
        return ProbabilityUtil.pickByWeight(weights, 100);
    }

    @Test
    public void weightedPickFollowsTheWeightsAndPicksNothingPastTheirSum() {
        // The picks are random, so 50 rounds give a wrong key many chances to show; with one
        // weight at 100 and the rest at 0, no draw may go to another key, and isHit(0) must miss
        // and isHit(100) hit in every round.
        for (int i = 0; i < 50; i++) {
            assertEquals(Integer.valueOf(1), pick(100, 0, 0));
            assertEquals(Integer.valueOf(2), pick(0, 100, 0));
            assertEquals(Integer.valueOf(3), pick(0, 0, 100));
            assertNull(pick(0, 0, 0));
            assertFalse(ProbabilityUtil.isHit(0));
            assertTrue(ProbabilityUtil.isHit(100));
        }
    }

    @Test
    public void remoteConfigKeepsItsDefaultsOnAWrongAppKeyOrNoServer() {
        // Set apart from reset's values (reset turns the switch on), so the last two asserts show
        // that neither init wrote these fields, whether the server refused the key or failed.
        RemoteConfig.swProtectEnabled = false;
        RemoteConfig.videoUnlockLevStart = 1;
        // With accept off the server answers code 1; the test expects exactly one version and one
        // selfdef request within 500 ms.
        RemoteConfig.getInstance().init(RuntimeEnvironment.getApplication());
        run(500);
        assertEquals(1, hits("/gamecenter/cfg/version"));
        assertEquals(1, hits("/gamecenter/cfg/selfdef"));

        // From here every request is still counted but gets a 503 with no body.
        TestSupport.reachable = false;
        RemoteConfig.getInstance().init(RuntimeEnvironment.getApplication());
        // Hits are not cleared between the two inits, so 4 version requests in all means three
        // more during these 3.5 s; 4 login requests are expected since reset.
        run(3500);
        assertEquals(4, hits("/gamecenter/cfg/version"));
        assertEquals(4, hits("/game/login"));
        assertFalse(RemoteConfig.swProtectEnabled);
        assertEquals(1, RemoteConfig.videoUnlockLevStart);
    }

    @Test
    public void levelRulesShowOnTheirLevelsOnly() {
        RemoteConfig.videoUnlockLevStart = 3;
        RemoteConfig.videoUnlockDura = 2;
        RemoteConfig.levelInsertChance = 100;
        RemoteConfig.insertStartLevel = 3;
        RemoteConfig.insertLevelInterval = 2;
        RemoteConfig.stepInsertStart = 2;
        RemoteConfig.stepInsertLateStart = 10;
        RemoteConfig.stepInsertInterval = 3;
        RemoteConfig.stepInsertLateInterval = 2;
        NativeAdManager manager = launch();
        // The expected results fit a first video level of 3 repeated every 2 levels (5 opens, 4
        // does not) and a first interstitial level of 3 every 2 levels (3 opens, 4 does not).
        assertTrue(opensDialog(() -> manager.showVideoByInterval(5)));
        assertFalse(opensDialog(() -> manager.showVideoByInterval(4)));
        assertTrue(opensDialog(() -> manager.showInsertOnLevel(3)));
        assertFalse(opensDialog(() -> manager.showInsertOnLevel(4)));
        // For steps the expected results fit a start at 2 every 3 steps before 10 (5 opens, 1 and
        // 6 do not) and every 2 steps from 10 (12 opens, 13 does not).
        assertTrue(opensDialog(() -> manager.showInsertByStep(1, 5)));
        assertFalse(opensDialog(() -> manager.showInsertByStep(1, 6)));
        assertFalse(opensDialog(() -> manager.showInsertByStep(1, 1)));
        assertTrue(opensDialog(() -> manager.showInsertByStep(1, 12)));
        assertFalse(opensDialog(() -> manager.showInsertByStep(1, 13)));

        // With the switch off, none of the four paths may open a dialog, even with insertAdPercent
        // at 100 and on the level and step just accepted above.
        RemoteConfig.swProtectEnabled = false;
        RemoteConfig.insertAdPercent = 100;
        assertFalse(opensDialog(() -> manager.showVideoByInterval(5)));
        assertFalse(opensDialog(() -> manager.showInsertOnLevel(5)));
        assertFalse(opensDialog(() -> manager.showInsertByStep(1, 5)));
        assertFalse(opensDialog(manager::showInsertOnce));
        RemoteConfig.insertAdPercent = 0;
    }

    @Test
    public void withNoReadyNativeAdTheSdkAdsStandIn() {
        NativeAdManager manager = launch();
        // Emptying after launch removes the ads this start just loaded, so the manager has none
        // ready.
        TestSupport.emptyPool();
        // With no ready native ad, the test expects exactly one "Banner ad" view as
        // MMBannerAd.show puts up, and loadInsertNativeAd to open the "Interstitial ad" dialog of
        // MMFullScreenInterstitialAd.showAd.
        manager.showNativeAdView(AD_TYPE.NATIVE_BIG);
        run(100);
        assertEquals(1, shown("Banner ad").size());
        assertTrue(opensDialog(manager::loadInsertNativeAd));
        assertEquals(1, shown("Interstitial ad").size());
    }

    @Test
    public void loginWithoutNetworkShowsTheErrorDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes getActiveNetworkInfo() return null, Android's answer when
        // there is no connection; it is set before launch so the app starts offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        // The test expects the latest alert dialog after launch to carry this Chinese
        // network-error message.
        assertEquals("网络异常，请打开网络后重试", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
