/*
 * Drives the app under Robolectric as its launcher flow starts it. Each test resets shared state,
 * calls launch to get the NativeAdManager, acts on it, and checks the resulting dialogs, callbacks
 * and static settings. Remote responses come from TestSupport fields such as versionData and
 * selfDefData. shown(label) returns the TextViews of ads under a label, and most checks count that
 * list before and after an action.
 */
package ad.nativead;

import static ad.nativead.TestSupport.close;
import static ad.nativead.TestSupport.hits;
import static ad.nativead.TestSupport.launch;
import static ad.nativead.TestSupport.opensDialog;
import static ad.nativead.TestSupport.run;
import static ad.nativead.TestSupport.shown;
import static ad.nativead.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.core.util.PrefsStore;
import app.sdk.util.ResourceUtil;
import com.heygame.activity.SplashNewActivity;
import com.heygame.jni.HeyGameSdkManager;
import com.shiny.config.AD_TYPE;
import com.shiny.config.AdConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** One test a job of ../shared/JOBS.md, through the app as its launcher activity starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Labels passed to shown to pick out each kind of ad view.
     */
    private static final String NATIVE = "Ad native", BANNER = "Banner ad", TEMPLATE = "Template ad";

    @Before
    public void setUp() {
        // Runs before every test because many tests change static fields of RemoteConfig and
        // AdConstants.
        TestSupport.reset();
    }

    /**
     * Searched from the title's root view, since the close button sits in the same floating layout
     * rather than under the TextView.
     */
    private static View nativeClose(TextView title) {
        return title.getRootView().findViewById(ResourceUtil.getId(title.getContext(), "native_close"));
    }

    /**
     * Checks init end to end. The activity becomes mActivity and GameAdSdk returns a new manager.
     * Login and both config endpoints are each hit once, the login dialog shows, and the pool has
     * a ready ad.
     */
    @Test
    public void startCreatesEverythingAndSetsItGoing() {
        TestSupport.accept = true;
        TestSupport.versionData = "{\"switch\":1,\"tickSwProtErrOnoff\":1,\"videoUnlockLevStart\":1,\"videoUnlockDura\":1}";
        TestSupport.selfDefData = "[]";
        Object before = HeyGameSdkManager.getInstance().GameAdSdk();
        NativeAdManager manager = launch();
        assertSame(TestSupport.activity, HeyGameSdkManager.mActivity);
        assertNotSame(before, manager);
        waitUntil(() -> hits("/game/login") == 1 && hits("/gamecenter/cfg/version") == 1 && hits("/gamecenter/cfg/selfdef") == 1);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNotNull(NativeAdPool.getInstance().getFirstReadyAd());
    }

    /**
     * Each pipe-separated value is split into parts. "70|2" gives insertAdPercent 70 and
     * insertAdCount 2, "3|2|50" gives rule type 3 and weight 50, and "cfg-a,cfg-b" replaces
     * AdConstants.nativeAdIds.
     */
    @Test
    public void remoteConfigFillsTheSettings() {
        TestSupport.accept = true;
        RemoteConfig.swProtectEnabled = false;
        TestSupport.versionData = "{\"switch\":1,\"tickSwProtErrOnoff\":1,\"videoUnlockLevStart\":4,\"videoUnlockDura\":3}";
        TestSupport.selfDefData = "[{\"keyName\":\"insertAdPercent\",\"keyValue\":\"70|2\"},{\"keyName\":\"finishGameAdRule\",\"keyValue\":\"3|2|50\"},"
                + "{\"keyName\":\"nativeIdList\",\"keyValue\":\"cfg-a,cfg-b\"},{\"keyName\":\"bannerShowConfig\",\"keyValue\":\"10|20|70\"},"
                + "{\"keyName\":\"stepInsertLateInterval\",\"keyValue\":\"5\"},{\"keyName\":\"insertAdDelayShowTime\",\"keyValue\":\"20\"}]";
        RemoteConfig.getInstance().init(RuntimeEnvironment.getApplication());
        // Waits on one value from each response so both have been applied before the other
        // assertions.
        waitUntil(() -> RemoteConfig.videoUnlockDura == 3 && RemoteConfig.stepInsertLateInterval == 5);
        assertTrue(RemoteConfig.swProtectEnabled);
        assertEquals(4, RemoteConfig.videoUnlockLevStart);
        assertEquals(70, RemoteConfig.insertAdPercent);
        assertEquals(2, RemoteConfig.insertAdCount);
        assertEquals(3, RemoteConfig.finishGameAdRuleType);
        assertEquals(50, RemoteConfig.finishGameAdRuleWeight);
        assertArrayEquals(new String[]{"cfg-a", "cfg-b"}, AdConstants.nativeAdIds);
        assertArrayEquals(new String[]{"10", "20", "70"}, RemoteConfig.bannerConfig);
        assertEquals(20, AdConstants.insertAdDelayTime);
    }

    @Test
    public void loginOpensTheSplashWhenTheSwitchIsOn() {
        launch();
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
        Intent next = shadowOf(TestSupport.activity).getNextStartedActivity();
        assertEquals(SplashNewActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The exit dialog's positive button answers 0; the starting -1 shows the callback really ran.
     */
    @Test
    public void exitConfirmAnswersZero() {
        launch();
        int[] answer = {-1};
        new MiSdkLoginHandler().requestExit(result -> answer[0] = (Integer) result);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
        assertEquals(0, answer[0]);
    }

    /**
     * After a click there is still exactly one banner, but a different view, so the click replaced
     * the banner rather than adding a second.
     */
    @Test
    public void sdkBannerShowsAndAClickRefreshesIt() {
        NativeAdManager manager = launch();
        manager.showBannerAd("t");
        run(100);
        TextView banner = shown(BANNER).get(0);
        banner.performClick();
        run(100);
        assertEquals(1, shown(BANNER).size());
        assertNotEquals(banner, shown(BANNER).get(0));
    }

    /**
     * Shows the four non-insert native types, then hides one and closes one; the count drops from
     * 4 to 3 to 2, and to 0 after hideNativeAds.
     */
    @Test
    public void nativeViewsShowEachTypeAndCloseMarksTheTime() {
        NativeAdManager manager = launch();
        for (AD_TYPE type : new AD_TYPE[]{AD_TYPE.NATIVE_BIG, AD_TYPE.NATIVE_BANNER, AD_TYPE.NATIVE_BANNER_TWO, AD_TYPE.NATIVE_BANNER_MINI}) {
            manager.showNativeAdView(type);
        }
        run(100);
        assertEquals(4, shown(NATIVE).size());
        manager.setAdViewVisibility(AD_TYPE.NATIVE_BIG, View.GONE);
        run(100);
        assertEquals(3, shown(NATIVE).size());
        nativeClose(shown(NATIVE).get(0)).performClick();
        assertEquals(2, shown(NATIVE).size());
        // A value above 0 shows the close path stored the "TimeShowAd" time.
        assertTrue(PrefsStore.getInstance(TestSupport.activity).getLong("TimeShowAd", 0) > 0);
        manager.hideNativeAds();
        assertEquals(0, shown(NATIVE).size());
    }

    /**
     * With bannerConfig 0, 100 and 0, closing a native insert opens one template ad, but after
     * onInsertClosed is called first the same close opens none.
     */
    @Test
    public void nativeInsertCloseChainsUnlessInsertClosedCameFirst() throws InterruptedException {
        RemoteConfig.bannerConfig = new String[]{"0", "100", "0"};
        NativeAdManager manager = launch();
        manager.loadInsertNativeAd();
        run(100);
        nativeClose(shown(NATIVE).get(0)).performClick();
        run(100);
        assertEquals(1, shown(TEMPLATE).size());
        manager.hideTemplateBanner();
        manager.loadInsertNativeAd();
        View closeButton = nativeClose(shown(NATIVE).get(0));
        manager.onInsertClosed();
        closeButton.performClick();
        run(100);
        assertEquals(0, shown(TEMPLATE).size());
        // showInsertTempStyle and showInsertTwoAd together put up two native views; a reload of
        // this loader must then reach one of them, whose title ends with the loader's new ad id.
        NativeAdLoader loader = NativeAdPool.getInstance().getFirstReadyAd();
        manager.showInsertTempStyle();
        manager.showInsertTwoAd();
        run(100);
        assertEquals(2, shown(NATIVE).size());
        // Started and joined, so the reload has finished before the run lets the main thread catch
        // up.
        Thread refresh = new Thread(loader::reloadAd);
        refresh.start();
        refresh.join();
        run(100);
        assertTrue(shown(NATIVE).stream().anyMatch(title -> title.getText().toString().endsWith(loader.getFeedAd().mAdId)));
    }

    /**
     * showInsertAd opens a dialog and removes the native view, and closing the interstitial leaves
     * one banner. Then a loader made while the slot id is empty must report an error after
     * loading.
     */
    @Test
    public void interstitialShowsAndItsCloseChains() {
        NativeAdManager manager = launch();
        manager.showNativeAdView(AD_TYPE.NATIVE_BIG);
        assertTrue(opensDialog(() -> manager.showInsertAd("t")));
        assertEquals(0, shown(NATIVE).size());
        close(shown("Interstitial ad").get(0));
        assertEquals(1, shown(BANNER).size());

        AdConstants.interstitialAdId = "";
        InterstitialAdLoader failing = new InterstitialAdLoader();
        // Restored right after construction, so only this loader sees the empty slot id.
        AdConstants.interstitialAdId = "interstitial-slot-1";
        failing.loadAd();
        run(100);
        assertNotNull(failing.getErrorLiveData().getValue());
    }

    /**
     * The first video, closed while the slot id is empty, answers 1; a second showVideoAd made
     * before the id is restored answers 0.
     */
    @Test
    public void rewardVideoAnswersTheCallback() {
        NativeAdManager manager = launch();
        int[] answer = {-1};
        assertTrue(opensDialog(() -> manager.showVideoAd("p", result -> answer[0] = result)));
        AdConstants.rewardVideoAdId = "";
        close(shown("Reward video ad").get(0));
        assertEquals(1, answer[0]);
        manager.showVideoAd("p", result -> answer[0] = result);
        AdConstants.rewardVideoAdId = "reward-video-slot-1";
        assertEquals(0, answer[0]);
    }

    /**
     * With every chance at 100, the template banner shows with a visible close button; hiding
     * removes it, and after a run it can be shown again.
     */
    @Test
    public void templateBannerShowsWithItsCloseAndHideReloads() {
        RemoteConfig.templateNativeAdClosePercent = 100;
        RemoteConfig.bannerAdChance = 100;
        RemoteConfig.templateBannerChance = 100;
        NativeAdManager manager = launch();
        manager.showTemplateBannerAd();
        TextView ad = shown(TEMPLATE).get(0);
        assertTrue(ad.getRootView().findViewById(ResourceUtil.getId(ad.getContext(), "template_close")).isShown());
        manager.hideTemplateBanner();
        assertEquals(0, shown(TEMPLATE).size());
        run(100);
        manager.showTemplateBannerIfEnabled();
        assertEquals(1, shown(TEMPLATE).size());
    }

    @Test
    public void templateInsertDismissChains() {
        NativeAdManager manager = launch();
        manager.showTemplateInsertAd();
        close(shown(TEMPLATE).get(0));
        assertEquals(0, shown(TEMPLATE).size());
        assertEquals(1, shown(BANNER).size());
    }

    /**
     * With a schedule time of 1 and a 100 percent chance, launching alone must open a new
     * interstitial dialog.
     */
    @Test
    public void periodicTimerShowsAnInsertByItsChance() {
        RemoteConfig.gameScheduleInsertTime = 1;
        RemoteConfig.insertAdPercent = 100;
        launch();
        Object before = ShadowDialog.getLatestDialog();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        // Dropped to 0 right after the dialog appears, so no further inserts open while the
        // assertion runs.
        RemoteConfig.insertAdPercent = 0;
        assertFalse(shown("Interstitial ad").isEmpty());
    }

    /**
     * Here getRandomReadyAd returns the first ready loader, and getOtherReadyAd gives one with a
     * different slot id. A loader made with 200 as its last argument must reach a new ad id, and
     * one with an empty slot id must report onAdFailed.
     */
    @Test
    public void nativeAdPoolLoadsRefreshesAndPicks() {
        launch();
        NativeAdPool pool = NativeAdPool.getInstance();
        NativeAdLoader first = pool.getFirstReadyAd();
        assertSame(first, pool.getRandomReadyAd());
        assertNotEquals(first.getAdSlotId(), pool.getOtherReadyAd(first).getAdSlotId());

        NativeAdLoader refreshing = new NativeAdLoader("pool-r", 0, 200);
        waitUntil(refreshing::isReady);
        String adId = refreshing.getFeedAd().mAdId;
        waitUntil(() -> refreshing.isReady() && !adId.equals(refreshing.getFeedAd().mAdId));
        refreshing.stopAutoRefresh();

        boolean[] failed = {false};
        NativeAdLoader empty = new NativeAdLoader("", 0, 60000);
        empty.setListener(new app.ad.listener.AdStateListener() {
            public void onRefreshStart() {
            }

            public void onAdLoaded() {
            }

            public void onAdFailed() {
                failed[0] = true;
            }
        });
        waitUntil(() -> failed[0]);
        empty.stopAutoRefresh();
    }

    /**
     * After a banner, a template banner and an interstitial are shown, destroy must remove all
     * three.
     */
    @Test
    public void destroyRemovesEveryAd() {
        RemoteConfig.gameScheduleInsertTime = 1;
        NativeAdManager manager = launch();
        manager.showBannerAd("t");
        manager.showTemplateBannerAd();
        assertTrue(opensDialog(() -> manager.showInsertAd("t")));
        manager.destroy();
        // Raised only after destroy, so an interstitial seen after the run would have to come from
        // a timer still running.
        RemoteConfig.insertAdPercent = 100;
        run(1500);
        RemoteConfig.insertAdPercent = 0;
        assertEquals(0, shown(BANNER).size() + shown(TEMPLATE).size() + shown("Interstitial ad").size());
    }
}
