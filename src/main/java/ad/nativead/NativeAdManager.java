/*
 * Coordinates a game's ads: native views, template banner and insert, an SDK banner, a full-screen
 * interstitial and a reward video. init must run first, because it builds the holders and loaders,
 * loads the interstitial and reward video after a short background delay, and starts a timer for
 * periodic inserts. Public entry points check RemoteConfig switches, levels and chances, then
 * route to native views, template ads or the SDK ads, falling back to the SDK banner or
 * interstitial when NativeAdPool has no ready ad. After an insert closes, fails or is skipped, the
 * listeners call showInsertAfterClose to pick a banner by weight, and onInsertClosed clears
 * closeAdEnabled to stop that chain. State shared across calls is nativeAdHandle, adType and
 * closeAdEnabled, and view work is posted to HeyGameSdkManager.mActivity's UI thread.
 */
package ad.nativead;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.heygame.ad.NativeAdHolder;
import com.heygame.jni.CompletionHandler;
import com.heygame.jni.HeyGameSdkManager;
import com.shiny.base.BaseAdManager;
import com.shiny.config.AD_TYPE;
import com.shiny.config.AdConstants;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import app.ad.listener.AdStateListener;
import app.ad.listener.AdViewListener;

import app.sdk.log.AdLogger;
import app.core.util.DensityUtil;
import app.core.util.PrefsStore;
import app.sdk.util.ProbabilityUtil;
import app.sdk.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class NativeAdManager extends BaseAdManager {
    /**
     * Holds the ad most recently taken from NativeAdPool by any show path. The posted runnables
     * read this field when they run, not when they are posted, so a second show call made before
     * the UI thread runs the first one changes which ad gets bound.
     */
    private NativeAdLoader nativeAdHandle;
    // 横幅广告
    private BannerAdController bannerController;

    // 大型原生
    private NativeAdHolder bigNativeAd;
    // 小型原生横幅
    private NativeAdHolder nativeBannerAd;
    // 样式2
    private NativeAdHolder nativeBannerTwoAd;
    // 模板banner
    private TemplateAdLoader templateBannerController;
    // 模板插页
    private TemplateAdLoader templateInsertController;
    // 迷你原生
    private NativeAdHolder nativeBannerMiniAd;
    // 插页原生
    private NativeAdHolder nativeInsertAd;
    // 插页原生 --样式2
    private NativeAdHolder insertTempStyleAd;
    // 插页原生 --样式3
    private NativeAdHolder insertTempStyleTwoAd;
    // 插页
    private InterstitialAdLoader interstitialController;
    //激励
    private RewardVideoController rewardVideoController;
    // 广告类型
    private AD_TYPE adType = AD_TYPE.NATIVE_BANNER;
    /**
     * Weights for the three follow-up choices in showInsertAfterClose, parsed with Double.valueOf.
     * initTemplateBanner replaces them with RemoteConfig.bannerConfig when that array is non-null
     * and non-empty.
     */
    private String [] bannerShowWeights= {"33","33","34"};
    /**
     * Weights for the three insert choices in showInsertWithDelay. initTemplateInsert replaces
     * them with RemoteConfig.insertConfig under the same non-empty rule.
     */
    private String [] insertShowWeights= {"33","33","34"};

    // 插页关闭后是否继续展示广告
    private boolean closeAdEnabled = true;
    // 定时器
    private Timer timer = new Timer();
    // 定时任务
    private TimerTask periodicTask = null;

    /**
     * Called from onAdLoaded of both AdStateListeners. It dereferences all seven holders without
     * null checks, so it depends on init having built every one of them.
     */
    private void destroyNativeAds() {
        bigNativeAd.destroy();
        nativeBannerAd.destroy();
        nativeBannerTwoAd.destroy();
        nativeBannerMiniAd.destroy();
        nativeInsertAd.destroy();
        insertTempStyleAd.destroy();
        insertTempStyleTwoAd.destroy();
    }

    /**
     * Shared by the big, banner, banner-two and mini holders, but not by the insert holders, which
     * use nativeInsertCallback.
     */
    private AdViewListener nativeAdCallback = new AdViewListener() {
        @Override
        public void onShow() {
            AdLogger.log("原生广告展示");
        }

        @Override
        public void onError(int ret, String msg) {
            AdLogger.log("原生广告出错，ret:"+ret+",msg:"+msg);
        }

        @Override
        public void onClick(View view) {
            AdLogger.log("原生广告点击");
            // Reshows with the field adType, which is the type of the last showNativeAdView call
            // or one of the setters, not necessarily the type of the view that was clicked.
            showNativeAdView(adType);
        }

        @Override
        public void onClose() {
           // Updates the same "TimeShowAd" preference that isTimeShowAllowed reads to gate every
           // banner-style native show.
           PrefsStore.getInstance(HeyGameSdkManager.mActivity).markShown("TimeShowAd");

        }
    };

    /**
     * Attached to nativeAdHandle by showNativeAdView. When the ad starts refreshing, every native
     * view is hidden, and when it finishes loading, all holders are destroyed.
     */
    private final AdStateListener nativeAdViewListener = new AdStateListener() {
        @Override
        public void onRefreshStart() {
            hideNativeAds();
        }

        @Override
        public void onAdLoaded() {
            NativeAdManager.this.destroyNativeAds();
        }

        @Override
        public void onAdFailed() {
        }
    };

    /**
     * Attached by loadInsertNativeAd, showInsertTempStyle and showInsertTwoAd. When a refresh
     * starts, each insert holder that is not GONE is refreshed, then the banner-style native view
     * for the current adType is shown again.
     */
    private final AdStateListener insertNativeListener = new AdStateListener() {
        @Override
        public void onRefreshStart() {
            AdLogger.log("iInsertNativeAdListener-onNativeAdClick");
            refreshInsertAds();
            showNativeAdView(adType);
        }

        @Override
        public void onAdLoaded() {
        NativeAdManager.this.destroyNativeAds();
        }

        @Override
        public void onAdFailed() {
        }
    };
    //插页广告监听
    private final AdViewListener nativeInsertCallback = new AdViewListener() {
        @Override
        public void onShow() {
            AdLogger.log("原生广告展示-InsertAd");
        }

        @Override
        public void onError(int ret, String msg) {
            // An error in any of the three insert holders is handled like a close: unless
            // onInsertClosed has cleared closeAdEnabled, a weighted banner choice follows with tag
            // "123".
            AdLogger.log("原生广告出错，ret:" + ret + ",msg:" + msg);
            if(closeAdEnabled){
                showInsertAfterClose("123");
            }
        }

        @Override
        public void onClick(View view) {
            AdLogger.log("原生广告点击");
        }

        @Override
        public void onClose() {
            // The same chaining rule applies as for onError, so every close of a native insert
            // leads to a banner pick while closeAdEnabled is true.
            AdLogger.log("原生插屏关闭-InsertAd" + closeAdEnabled);
            if (closeAdEnabled) {
                showInsertAfterClose("123");
            }
        }
    };

    /**
     * Dismiss, error and render failure all go through hideTemplateBanner, which destroys the
     * current template ad and starts loading the next one. The next showTemplateBannerAd call
     * therefore has a fresh ad.
     */
    private MMTemplateAd.TemplateAdInteractionListener templateBannerListener = new MMTemplateAd.TemplateAdInteractionListener() {

        @Override
        public void onAdLoaded() {
            AdLogger.log("mNativeTemplateBannerAd-onAdLoaded");
        }

        @Override
        public void onAdShow() {
            AdLogger.log("mNativeTemplateBannerAd-onAdShow");
        }

        @Override
        public void onAdClicked() {
            AdLogger.log("mNativeTemplateBannerAd-onAdClicked");
        }

        @Override
        public void onAdDismissed() {
            AdLogger.log("mNativeTemplateBannerAd-onAdDismissed");
            hideTemplateBanner();
        }

        @Override
        public void onError(MMAdError error) {
            AdLogger.log("mNativeTemplateBannerAd-onError");
            hideTemplateBanner();
        }

        @Override
        public void onAdRenderFailed() {
            AdLogger.log("mNativeTemplateBannerAd-onAdRenderFailed");
            hideTemplateBanner();
        }
    };

    /**
     * Here a click also tears down and reloads the template insert. Only onAdDismissed chains on
     * to a banner pick (tag "122"), and errors and render failures just reload.
     */
    private MMTemplateAd.TemplateAdInteractionListener templateInsertListener = new MMTemplateAd.TemplateAdInteractionListener() {

        @Override
        public void onAdLoaded() {
            AdLogger.log("mNativeTemplateInsertAd-onAdLoaded");
        }

        @Override
        public void onAdShow() {
            AdLogger.log("mNativeTemplateInsertAd-onAdShow");
        }

        @Override
        public void onAdClicked() {
            AdLogger.log("mNativeTemplateInsertAd-onAdClicked");
            hideTemplateInsert();
        }

        @Override
        public void onAdDismissed() {
            AdLogger.log("mNativeTemplateInsertAd-onAdDismissed");
            hideTemplateInsert();
            if (closeAdEnabled) {
                showInsertAfterClose("122");
            }
        }

        @Override
        public void onError(MMAdError error) {
            AdLogger.log("mNativeTemplateInsertAd-onError");
            hideTemplateInsert();
        }

        @Override
        public void onAdRenderFailed() {
            AdLogger.log("mNativeTemplateInsertAd-onAdRenderFailed");
            hideTemplateInsert();
        }
    };

    /**
     * Builds the template banner as a window overlay. Its width is 400dp converted for the screen,
     * its height wraps the content, and it sits at the bottom centre. Loading starts right away so
     * that a later showTemplateBannerAd has content.
     */
    private void initTemplateBanner(){
        if (RemoteConfig.bannerConfig != null && RemoteConfig.bannerConfig.length != 0) {
            bannerShowWeights = RemoteConfig.bannerConfig;
        }
        templateBannerController = new TemplateAdLoader();
        templateBannerController.createTemplate(AdConstants.TEMPLATE_BANNER_SLOT, templateBannerListener);

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = (int) DensityUtil.applyDimension(HeyGameSdkManager.mActivity,
                TypedValue.COMPLEX_UNIT_DIP, 400);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // FLAG_NOT_FOCUSABLE keeps key and focus events with the game window beneath the overlay,
        // and the translucent flags let the overlay draw under the system bars.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        // layoutInDisplayCutoutMode exists only from API 28, so older devices skip it and use the
        // default cutout behaviour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        params.format = PixelFormat.TRANSLUCENT;
        // The layout is looked up by name through ResourceUtil instead of R, and it is inflated
        // without a parent. The loader receives it through bindViews and the window params
        // separately.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(HeyGameSdkManager.mActivity).inflate(ResourceUtil.getLayoutId(HeyGameSdkManager.mActivity,"native_template_banner_ad"), null);
        templateBannerController.bindViews(rootView);
        templateBannerController.setLayoutParams(params);
        templateBannerController.loadAd();
    }

    /**
     * Same setup as initTemplateBanner, but the overlay fills the screen and is centred, as the
     * insert covers the game.
     */
    private void initTemplateInsert(){
        if (RemoteConfig.insertConfig != null && RemoteConfig.insertConfig.length != 0) {
            insertShowWeights = RemoteConfig.insertConfig;
        }
        templateInsertController = new TemplateAdLoader();
        templateInsertController.createTemplate(AdConstants.TEMPLATE_INSERT_SLOT, templateInsertListener);
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(HeyGameSdkManager.mActivity).inflate(ResourceUtil.getLayoutId(HeyGameSdkManager.mActivity,"native_template_insert_ad"),
                null);
        templateInsertController.bindViews(rootView);

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;

        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        params.format = PixelFormat.TRANSLUCENT;
        templateInsertController.setLayoutParams(params);
        templateInsertController.loadAd();
    }

    /**
     * The SDK banner reports through bannerListener, which reloads it after a dismiss or click.
     */
    private void initBanner() {
        bannerController = new BannerAdController();
        bannerController.setListener(bannerListener);
        bannerController.loadBanner();
    }

    //视频广告的关卡间隔判断
    private boolean isIntervalReached(int count) {
        // Example: videoUnlockLevStart 3 and videoUnlockDura 2 give true at levels 3, 5, 7 and so
        // on. An interval of 0 throws ArithmeticException.
        return count >= RemoteConfig.videoUnlockLevStart && (count - RemoteConfig.videoUnlockLevStart) % RemoteConfig.videoUnlockDura == 0;
    }

    //插页广告进关的逻辑
    private boolean isDivisible(int value, int divisor) {
        // Example: value 6 and divisor 3 give true. A divisor of 0 throws ArithmeticException, so
        // the interval values passed by showInsertByStep must be non-zero.
        return value % divisor == 0;
    }

    //插页广告的关卡间隔判断
    private boolean isPeriodReached(int count) {
        // Example: insertStartLevel 2 and insertLevelInterval 3 give true at levels 2, 5, 8 and so
        // on, and false below 2. An interval of 0 throws ArithmeticException.
        return count >= RemoteConfig.insertStartLevel && (count - RemoteConfig.insertStartLevel) % RemoteConfig.insertLevelInterval == 0;
    }

    /**
     * With swProtectEnabled on, the stored value is ignored. Otherwise "TimeShowAd" (default 0) allows
     * showing only when it is -1 or at least 30. onClose in nativeAdCallback updates this same
     * key.
     */
    private boolean isTimeShowAllowed() {
        if (RemoteConfig.swProtectEnabled) return true;
        final long timeShowAd = PrefsStore.getInstance(HeyGameSdkManager.mActivity).getLong("TimeShowAd", 0);
        AdLogger.log("timeShowAd:" + timeShowAd);
        if (timeShowAd == -1) return true;
        return timeShowAd >= 30;
    }

    /**
     * adType is set before the gate passes, so a click reshow goes to the mini view. The bind is
     * posted to the UI thread because it touches views.
     */
    private void showMiniBanner() {

        if (!isTimeShowAllowed()) return;
        adType = AD_TYPE.NATIVE_BANNER_MINI;
        HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeBannerMiniAd.bindAd(nativeAdHandle);
            }
        });
    }

    /**
     * Sets adType to the second banner style before posting the bind, like showMiniBanner.
     */
    private void showTwoBanner() {
        if (!isTimeShowAllowed()) return;
        adType = AD_TYPE.NATIVE_BANNER_TWO;
        HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeBannerTwoAd.bindAd(nativeAdHandle);
            }
        });
    }

    /**
     * Leaves adType as showNativeAdView set it, and returns early when isTimeShowAllowed refuses.
     */
    private void showBanner() {
        if (!isTimeShowAllowed()) return;
        HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeBannerAd.bindAd(nativeAdHandle);
            }
        });
    }

    /**
     * Binds the shared nativeAdHandle into the big native holder on the UI thread, and only when
     * isTimeShowAllowed passes.
     */
    private void showBigNative() {
        if (!isTimeShowAllowed()) return;
        HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bigNativeAd.bindAd(nativeAdHandle);
            }
        });
    }

    /**
     * Refreshes only insert holders whose visibility is not GONE, so hidden styles are not
     * reloaded. Each refresh is posted separately.
     */
    private void refreshInsertAds() {
        if (nativeInsertAd != null && nativeInsertAd.visibility != View.GONE) {
            HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nativeInsertAd.refresh();
                }
            });
        }
        if (insertTempStyleAd != null && insertTempStyleAd.visibility != View.GONE) {
            HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    insertTempStyleAd.refresh();
                }
            });
        }
        if (insertTempStyleTwoAd != null && insertTempStyleTwoAd.visibility != View.GONE) {
            HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    insertTempStyleTwoAd.refresh();
                }
            });
        }
    }

    /**
     * Shows the native insert in nativeInsertAd only. When the SDK manager reports getIsOpen, the
     * layout is swapped at random for one of the two temp-style layouts.
     */
    private void showInsertNative() {
    if (nativeInsertAd == null) return;
    HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The default layout is inflated in every case and then discarded when the
                        // open branch picks another one.
                        ViewGroup contentView = (ViewGroup) LayoutInflater.from(HeyGameSdkManager.mActivity).inflate(ResourceUtil.getLayoutId(HeyGameSdkManager.mActivity,"native_insert_ad"),null);
                        if (HeyGameSdkManager.getInstance().getIsOpen()) {
                            Random random = new Random();
                            // nextBoolean gives an even split between the two alternative layouts.
                            contentView = random.nextBoolean() ?
                                    (ViewGroup) LayoutInflater.from(HeyGameSdkManager.mActivity).inflate(ResourceUtil.getLayoutId(HeyGameSdkManager.mActivity,"native_insert_ad_temp_style"), null) :
                                    (ViewGroup) LayoutInflater.from(HeyGameSdkManager.mActivity).inflate(ResourceUtil.getLayoutId(HeyGameSdkManager.mActivity,"native_insert_ad_temp_style_two"), null);
                        }
                        // The content view is set before bindAd, so the ad is bound into whichever
                        // layout was chosen.
                        nativeInsertAd.setContentView(contentView);
                        nativeInsertAd.bindAd(nativeAdHandle);
                    }
                });
    }

    /**
     * Runs on the background thread started in init, 500 ms after init. Until then
     * interstitialController is null and showInsertAd does nothing.
     */
    public void initInterstitial() {
        interstitialController = new InterstitialAdLoader();
        interstitialController.loadAd();
    }

    /**
     * A dismiss or a click destroys and reloads the SDK banner through refreshBannerAd("102"). A
     * render failure only logs and does not reload.
     */
    private MMBannerAd.AdBannerActionListener bannerListener = new MMBannerAd.AdBannerActionListener() {
        @Override
        public void onAdDismissed() {
            AdLogger.log("BannerAd-onAdDismiss");
            refreshBannerAd("102");
        }

        @Override
        public void onAdRenderFail(int code, String message) {
            AdLogger.log("BannerAd-onRenderFail errorCode " + code + " errorMsg " + message);
        }

        @Override
        public void onAdClicked() {
            AdLogger.log("BannerAd-onAdClick");
            refreshBannerAd("102");
        }

        @Override
        public void onAdShow() {
            AdLogger.log("BannerAd-onAdShow");

        }

    };

    /**
     * A render failure, a skip or a close chains into a banner pick with tag "111" while
     * closeAdEnabled is true. A completed video alone does not chain.
     */
    private MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener fullScreenInsertListener = new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
        @Override
        public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String message) {
            AdLogger.log("normalInsertAd-onAdRenderFail");
            if (closeAdEnabled) {
                showInsertAfterClose("111");
            }
        }

        @Override
        public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            AdLogger.log("normalInsertAd-onAdShown");
            // Native views are hidden once the full-screen ad is on screen, and
            // showInsertAfterClose brings a banner back afterwards.
            hideNativeAds();
        }

        @Override
        public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            AdLogger.log("normalInsertAd-onAdVideoComplete");
        }

        @Override
        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            AdLogger.log("normalInsertAd-onAdVideoSkipped");
            if (closeAdEnabled) {
                showInsertAfterClose("111");
            }
        }

        @Override
        public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            AdLogger.log("normalInsertAd-onAdClicked");
        }

        @Override
        public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            AdLogger.log("normalInsertAd-onAdClosed");
            if (closeAdEnabled) {
                showInsertAfterClose("111");
            }
        }
    };

    /**
     * After an error or a close, a new RewardVideoController is created and loaded, so the next
     * showVideoAd call uses a fresh controller.
     */
    private MMRewardVideoAd.RewardVideoAdInteractionListener rewardVideoListener = new MMRewardVideoAd.RewardVideoAdInteractionListener() {
        @Override
        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
            AdLogger.log("video-onAdFailed");
            // onReportEventFailed and onRewardGranted are not defined in this class and come from
            // BaseAdManager.
            onReportEventFailed();
            initRewardVideo();
        }

        @Override
        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
            AdLogger.log("video-onAdClicked");
        }

        @Override
        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
            AdLogger.log("video-onAdPresent");
        }

        @Override
        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
            AdLogger.log("video-onVideoComplete");
        }

        @Override
        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
            AdLogger.log("video-onAdVideoSkipped");
        }

        @Override
        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
            AdLogger.log("video-onAdClosed");
            initRewardVideo();
        }

        @Override
        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
            AdLogger.log("video-onReward");
            // The reward is granted from onAdReward, not from onAdVideoComplete or onAdClosed.
            onRewardGranted();
        }
    };

    /**
     * The mini holder has a fixed width and height taken from the AdConstants dp values and
     * converted to pixels. Padding is cleared so the layout fills that box.
     */
    public void initMiniBanner(Activity mActivity) {
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(mActivity).inflate(ResourceUtil.getLayoutId(mActivity,"native_banner_ad_mini"), null);
        contentView.setPadding(0, 0, 0, 0);
        int width = (int) DensityUtil.applyDimension(mActivity, TypedValue.COMPLEX_UNIT_DIP, AdConstants.NATIVE_MINI_WIDTH);
        int height = (int) DensityUtil.applyDimension(mActivity, TypedValue.COMPLEX_UNIT_DIP, AdConstants.NATIVE_MINI_HEIGHT);
        nativeBannerMiniAd = new NativeAdHolder(mActivity, contentView, AD_TYPE.NATIVE_BIG, width, height, nativeAdCallback);
    }

    public void initBannerTwo(Activity mActivity) {
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(mActivity).inflate(ResourceUtil.getLayoutId(mActivity,"native_banner_ad_two"), null);
        contentView.setPadding(0, 0, 0, 0);
        int width = (int) DensityUtil.applyDimension(mActivity, TypedValue.COMPLEX_UNIT_DIP, AdConstants.NATIVE_BANNER_TWO_WIDTH);
        int height = (int) DensityUtil.applyDimension(mActivity, TypedValue.COMPLEX_UNIT_DIP, AdConstants.NATIVE_BANNER_TWO_HEIGHT);
        nativeBannerTwoAd = new NativeAdHolder(mActivity, contentView, AD_TYPE.NATIVE_BANNER, width, height, nativeAdCallback);
    }

    public void initNativeBanner(Activity mActivity) {
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(mActivity).inflate(ResourceUtil.getLayoutId(mActivity,"native_banner_ad"), null);
        contentView.setPadding(0, 0, 0, 0);
        int height = (int) DensityUtil.applyDimension(mActivity, TypedValue.COMPLEX_UNIT_DIP, AdConstants.NATIVE_BANNER_HEIGHT);
        // The banner and big holders span the parent's width and take their height from
        // AdConstants, converted from dp.
        nativeBannerAd = new NativeAdHolder(mActivity, contentView, AD_TYPE.NATIVE_BANNER, ViewGroup.LayoutParams.MATCH_PARENT, height, nativeAdCallback);
    }

    public void initBigNative(Activity mActivity) {
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(mActivity).inflate(ResourceUtil.getLayoutId(mActivity,"native_big_ad"), null);
        contentView.setPadding(0, 0, 0, 0);
        int height = (int) DensityUtil.applyDimension(mActivity, TypedValue.COMPLEX_UNIT_DIP, AdConstants.NATIVE_BIG_HEIGHT);
        bigNativeAd = new NativeAdHolder(mActivity, contentView, AD_TYPE.NATIVE_BIG, ViewGroup.LayoutParams.MATCH_PARENT, height, nativeAdCallback);
    }

    public void initNativeInsert(Activity mActivity) {
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(mActivity).inflate(ResourceUtil.getLayoutId(mActivity,"native_insert_ad"), null);
        contentView.setPadding(0, 0, 0, 0);
        // The three insert holders fill the parent in both directions and report to
        // nativeInsertCallback.
        nativeInsertAd = new NativeAdHolder(mActivity, contentView, AD_TYPE.NATIVE_INSERT, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, nativeInsertCallback);
    }

    public void initInsertTempStyle(Activity mActivity) {
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(mActivity).inflate(ResourceUtil.getLayoutId(mActivity,"native_insert_ad_temp_style"), null);
        // The temp-style insert layouts keep their own padding, unlike the banner and
        // native-insert layouts, which clear it.
        insertTempStyleAd = new NativeAdHolder(mActivity, contentView, AD_TYPE.NATIVE_INSERT, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, nativeInsertCallback);
    }

    public void initInsertTempStyleTwo(Activity mActivity) {
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(mActivity).inflate(ResourceUtil.getLayoutId(mActivity,"native_insert_ad_temp_style_two"), null);
        insertTempStyleTwoAd = new NativeAdHolder(mActivity, contentView, AD_TYPE.NATIVE_INSERT, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, nativeInsertCallback);
    }

    /**
     * Shows one banner-style native view. Callers pass NATIVE_BIG, NATIVE_BANNER,
     * NATIVE_BANNER_TWO or NATIVE_BANNER_MINI. With no ready pooled ad it falls back to the SDK
     * banner with tag "105".
     */
    public void showNativeAdView(AD_TYPE adType) {
        AdLogger.log("showNativeAdView--" + adType);
        // Re-enables chaining, so the next insert close after this call leads to a banner pick
        // again.
        closeAdEnabled = true;
        // adType is stored before the null check, so a null argument also clears the type used by
        // later reshows and showInsertAfterClose.
        this.adType = adType;
        if (adType == null) return;
        // Nothing is shown while any insert holder is VISIBLE. These holders are dereferenced
        // unguarded, so init must have built them.
        if (nativeInsertAd.visibility == View.VISIBLE || insertTempStyleAd.visibility == View.VISIBLE || insertTempStyleTwoAd.visibility == View.VISIBLE)
            return;
        // Any other AD_TYPE, such as NATIVE_INSERT, still takes an ad from the pool and attaches
        // the listener but matches no case and shows nothing.
        nativeAdHandle = NativeAdPool.getInstance().getRandomReadyAd();
        if (nativeAdHandle != null) {
            AdLogger.log("showNativeAdView1--" + adType);
            nativeAdHandle.setListener(nativeAdViewListener);
            switch (adType) {
                case NATIVE_BIG:
                    showBigNative();
                    break;
                case NATIVE_BANNER:
                    showBanner();
                    break;
                case NATIVE_BANNER_TWO:
                    showTwoBanner();
                    break;
                case NATIVE_BANNER_MINI:
                    showMiniBanner();
                    break;
            }
        } else {
            showBannerAd("105");
        }
    }

    /**
     * Takes a pooled ad for nativeAdHandle, attaches the insert listener and shows it in
     * nativeInsertAd. Callers set its enabled flag first through setInsertEnabled.
     */
    public void loadInsertNativeAd() {
        nativeAdHandle = NativeAdPool.getInstance().getRandomReadyAd();
        if (nativeAdHandle != null) {
            nativeAdHandle.setListener(insertNativeListener);
            showInsertNative();
        } else {
            // With no ready pooled ad, the full-screen interstitial is used, tagged "201".
            showInsertAd("201");
        }
    }

    /**
     * Each call replaces the controller without destroying the previous one. It is also called
     * from the reward listener after an error or close.
     */
    public void initRewardVideo() {
        AdLogger.log("initVideoAd");
        rewardVideoController = new RewardVideoController();
        rewardVideoController.loadAd();
    }

    /**
     * Posts showAd for the template banner to the UI thread, and relies on initTemplateBanner
     * having created the loader.
     */
    public void showTemplateBannerAd(){
        HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                templateBannerController.showAd();
            }
        });
    }

    public void showTemplateInsertAd(){
        HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                templateInsertController.showAd();
            }
        });
    }

    /**
     * Removes the template banner and reloads the SDK banner in its place.
     */
    public void dismissTemplateBanner(){
        hideTemplateBanner();
        refreshBannerAd( "1111");
    }

    /**
     * Destroying and then reloading on the UI thread readies the next template banner.
     * updateLayout comes from BaseAdManager and is called after the view is gone.
     */
    public void hideTemplateBanner(){
        HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                templateBannerController.destroyAd();
                templateBannerController.loadAd();
                updateLayout();
            }
        });
    }

    public void hideTemplateInsert(){
        HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                templateInsertController.destroyAd();
                templateInsertController.loadAd();
                updateLayout();
            }
        });
    }

    /**
     * The remote switch gates every level- and chance-driven entry point in this class.
     * isTimeShowAllowed and the timer task also read it.
     */
    public boolean isAdEnabled() {
        return RemoteConfig.swProtectEnabled;
    }

    public void setAdType(AD_TYPE adType) {
        this.adType = adType;
    }

    /**
     * 初始化。
     */
    @Override
    public void init(Activity activity) {
        // Order matters: super.init runs first, then all holders are built. The interstitial and
        // reward video load 500 ms later on a new thread, and the timer starts with
        // gameScheduleInsertTime seconds as both first delay and period (60 gives 60000 ms). A
        // period of 0 or less makes Timer.schedule throw IllegalArgumentException. A second init
        // after destroy throws IllegalStateException, because the timer instance was cancelled.
        super.init(activity);

        initBigNative(activity);
        initMiniBanner(activity);
        initNativeBanner(activity);
        initBannerTwo(activity);
        initNativeInsert(activity);
        // 模板banner
        initTemplateBanner();
        //模板插页
        initTemplateInsert();
        // initBanner runs after the template setups, and the two temp-style insert holders are
        // built last.
        initBanner();
        initInsertTempStyle(activity);
        initInsertTempStyleTwo(activity);

        // 开一个线程，初始化插页和激励视频
        new Thread() {
            public void run() {
                try {
                    // If the thread is interrupted during the sleep, neither the interstitial nor
                    // the reward video is initialised, and the exception is swallowed.
                    Thread.sleep(500); // 延迟500毫秒
                    initInterstitial();
                    initRewardVideo();
                } catch (InterruptedException e) {
                }
            }
        }.start();

        //定时展示插页广告
        periodicTask = new TimerTask() {
            // Runs on the Timer's own thread. Each tick re-applies insertMode, and when the switch
            // is on and the insertAdPercent roll hits, it starts the delayed weighted insert with
            // tag "221".
            @Override
            public void run() {
                setInsertAdMode(RemoteConfig.insertMode);
                if (RemoteConfig.swProtectEnabled) {
                  if (ProbabilityUtil.isHit(RemoteConfig.insertAdPercent)) {
                      showInsertWithDelay("221",true);
                  }
                }
            }
        };
        // 插页广告定时配置（秒）
        timer.schedule(periodicTask, RemoteConfig.gameScheduleInsertTime * 1000,RemoteConfig.gameScheduleInsertTime * 1000);
    }

    /**
     * 销毁。
     */
    @Override
    public void destroy() {
        // Each loader is checked for null because destroy may run before the delayed init thread
        // creates them. The native holders are not destroyed here.
        if (bannerController != null) bannerController.destroyBanner();
        if (interstitialController != null) interstitialController.destroyAd();
        if (rewardVideoController != null) rewardVideoController.destroyAd();
        if (templateBannerController != null) templateBannerController.destroyAd();
        if (templateInsertController != null) templateInsertController.destroyAd();
        // Stops the periodic insert task. The cancelled Timer cannot schedule again.
        timer.cancel();
        // activity is the field from BaseAdManager, and the relayout runs only when it is set.
        if (activity != null)  updateLayout();
    }

    /**
     * UI-thread wrapper around the base-class updateLayout for callers on other threads.
     */
    public void updateAdLayout() {
        HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateLayout();
            }
        });
    }

    /**
     * 展示Banner。
     */
    @Override
    public void showBannerAd(String tag) {
       // The tag is only logged. bannerController must already exist, since initBanner runs during
       // init.
       AdLogger.log("showBannerAd--"+tag);
        HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerController.showBanner();
            }
        });
    }

    @Override
    public void refreshBannerAd(String tag) {
        HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerController.destroyBanner();
                updateLayout();
                bannerController.loadBanner();
            }
        });
    }

    /**
     * 隐藏所有原生广告（大型原生、小型原生、插页原生）
     */
    public void hideNativeAds() {
        // Hides the four banner-style holders and nativeInsertAd, then relays out. The two
        // temp-style insert holders keep their visibility.
        HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeBannerAd.setVisibility(View.GONE);
                nativeBannerTwoAd.setVisibility(View.GONE);
                nativeBannerMiniAd.setVisibility(View.GONE);
                bigNativeAd.setVisibility(View.GONE);
                nativeInsertAd.setVisibility(View.GONE);
                updateLayout();
            }
        });
    }

    /**
     * Called when an insert is closed from outside. It clears closeAdEnabled so the close
     * callbacks that follow do not chain into another banner pick, then reloads the SDK banner and
     * hides native views. showNativeAdView and showInsertAfterClose set the flag back to true.
     */
    public void onInsertClosed() {
        AdLogger.log("原生插屏关闭-InsertAd----------------");
        closeAdEnabled = false;
        refreshBannerAd("121");
        hideNativeAds();
    }

    /**
     * Only the four banner-style holders are paused, and the insert holders are left running.
     */
    public void pauseNativeAds() {
        bigNativeAd.pause();
        nativeBannerAd.pause();
        nativeBannerTwoAd.pause();
        nativeBannerMiniAd.pause();
    }

    /**
     * The mode is applied only to nativeInsertAd, not to the temp-style holders.
     */
    public void setInsertAdMode(int mode) {
        if (nativeInsertAd != null) {
            nativeInsertAd.setMode(mode);
        }
    }

    @Override
    public void showInsertAd(String tag) {
        // The tag is not logged here. Every interstitial show reports to fullScreenInsertListener.
        AdLogger.log("showInsertAd-fullVideo");
        HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialController != null) {
                    interstitialController.showAd(fullScreenInsertListener);
                }
            }
        });
    }

    /**
     * Applies only to nativeInsertAd. showInsertTempStyle sets its own holder's flag directly.
     */
    public void setInsertEnabled(boolean enable) {
        if (nativeInsertAd != null) {
            nativeInsertAd.setEnabled(enable);
        }
    }

    @Override
    public void showVideoAd(String placementId, CompletionHandler<Integer> callback) {
        // videoCallback is a BaseAdManager field, and showVideoByInterval passes null.
        // rewardVideoController is used unguarded, so this needs the delayed initRewardVideo to
        // have run.
        videoCallback = callback;
        HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdLogger.log("showVideoAd");
                rewardVideoController.showAd(rewardVideoListener);
            }
        });
    }

    /**
     * Picks what to show after an insert ends, using bannerShowWeights. The array needs at least
     * three entries, and each must parse as a number, or Double.valueOf throws. With the defaults
     * 33/33/34, option 1 (native view of the current adType), option 2 (template banner) and
     * option 3 (SDK banner) share a total of 100. closeAdEnabled is set back to true first, so the
     * next insert close can chain again.
     */
    public void showInsertAfterClose(String tag) {
        // Runs before the pick, so that if option 1 is chosen, showNativeAdView finds chaining
        // already enabled.
        closeAdEnabled = true;
        // 创建一个Map保存权重
        Map<Integer, Double> weights = new HashMap<>();
        weights.put(1, Double.valueOf(bannerShowWeights[0]));
        weights.put(2, Double.valueOf(bannerShowWeights[1]));
        weights.put(3, Double.valueOf(bannerShowWeights[2]));

        // If pickByWeight returns null, nothing is shown for this close.
        Integer selectedOption = ProbabilityUtil.pickByWeight(weights, 100);

        if (selectedOption != null) {
            if (selectedOption == 1) {
                showNativeAdView(adType);
            } else if (selectedOption == 2) {
                showTemplateBannerAd();
            } else {
                showBannerAd(tag);
            }
        }
    }

    /**
     * The weighted pick over insertShowWeights runs on the caller's thread. Acting on it waits
     * AdConstants.insertAdDelayTime on a new thread. insertShowWeights also needs at least three
     * numeric entries. Slot 1 shows the native insert with insertEnabled as its enabled flag, slot 2 the
     * template insert, and any other slot the full-screen interstitial.
     */
    public void showInsertWithDelay(String tag,boolean insertEnabled) {
        // 创建一个Map保存权重
        Map<Integer, Double> weights = new HashMap<>();
        weights.put(1, Double.valueOf(insertShowWeights[0]));
        weights.put(2, Double.valueOf(insertShowWeights[1]));
        weights.put(3, Double.valueOf(insertShowWeights[2]));

        // The weighted choice is made on the caller's thread, which for the periodic task is the
        // Timer thread. Only acting on it is delayed.
        final Integer slot = ProbabilityUtil.pickByWeight(weights, 100);
        new Thread() {
            public void run() {
                try {
                    // The delayed branches reach the UI through methods that post their own
                    // runnables. The pool lookup in loadInsertNativeAd runs on this background
                    // thread.
                    Thread.sleep(AdConstants.insertAdDelayTime);
                    if (slot != null) {
                        if (slot == 1) {
                            showInsertWithFlag(insertEnabled);
                        } else if (slot == 2) {
                            showTemplateInsertAd();
                        } else {
                            showInsertAd("205");

                        }
                    }
                } catch (InterruptedException e) {
                }
            }
        }.start();
    }

    /**
     * On a hit, the native insert is shown with enabled set to true. On a miss, the interstitial
     * is shown with tag "203".
     */
    public void showInsertNativeByChance(int chance) {
        if (ProbabilityUtil.isHit(chance)) {
            setInsertEnabled(true);
            loadInsertNativeAd();
        } else {
            showInsertAd("203");
        }
    }

    /**
     * Applies the flag to nativeInsertAd, then takes a pooled ad or falls back to the interstitial
     * inside loadInsertNativeAd.
     */
    public void showInsertWithFlag(boolean insertEnabled){
        setInsertEnabled(insertEnabled);
        loadInsertNativeAd();
    }

    public void showVideoByInterval(int levelCount) {
        if (!isAdEnabled()) return;
        if (isIntervalReached(levelCount)) {
            // Passes a null callback, so videoCallback is cleared for this show.
            showVideoAd("310",null);
        }
    }

    /**
     * Two rolls: a miss on bannerAdChance shows nothing, and a hit then uses templateBannerChance
     * to pick the template banner over the SDK banner, tagged "131".
     */
    public void showTemplateBannerIfEnabled(){
        if (!isAdEnabled()) return;
        if (ProbabilityUtil.isHit(RemoteConfig.bannerAdChance)) {
            if(ProbabilityUtil.isHit(RemoteConfig.templateBannerChance)) {
                showTemplateBannerAd();
            }else{
                showBannerAd("131");
            }
        }
    }

    /**
     * Step 0 rolls firstStepInsertChance. Other steps use level bands. Example: stepInsertStart 4,
     * stepInsertInterval 2, stepInsertLateStart 10, stepInsertLateInterval 3 fire at levels 4, 6,
     * 8, then 10, 13, 16. Levels below 4 show nothing.
     */
    public void showInsertByStep(int step, int levelCount) {
        if (!isAdEnabled()) return;
        if (step == 0){
            if (ProbabilityUtil.isHit(RemoteConfig.firstStepInsertChance)) {
                setInsertAdMode(RemoteConfig.insertMode);
                showInsertWithDelay("212",true);
            }
        } else if (levelCount >= RemoteConfig.stepInsertStart && levelCount < RemoteConfig.stepInsertLateStart) {
            if (isDivisible((levelCount - RemoteConfig.stepInsertStart), RemoteConfig.stepInsertInterval)) {
                setInsertAdMode(RemoteConfig.insertMode);
                showInsertWithDelay("213",true);
            }
        } else if (levelCount >= RemoteConfig.stepInsertLateStart) {
            if (isDivisible((levelCount- RemoteConfig.stepInsertLateStart),RemoteConfig.stepInsertLateInterval) ) {
                setInsertAdMode(RemoteConfig.insertMode);
                showInsertWithDelay("214",true);
            }
        }
    }

    /**
     * Unlike the step path, this uses levelInsertMode, and the show is tagged "211".
     */
    public void showInsertOnLevel(int levelCount) {
        if (!isAdEnabled()) return;
        if (isPeriodReached(levelCount)) {
            if (ProbabilityUtil.isHit(RemoteConfig.levelInsertChance)) {
                setInsertAdMode(RemoteConfig.levelInsertMode);
                showInsertWithDelay( "211",true);
            }
        }
    }

    /**
     * addLayout is a BaseAdManager method. A null layout is ignored.
     */
    public void showBannerLayout(FrameLayout bannerLayout, ViewGroup.LayoutParams layoutParams){
        if(bannerLayout != null)  addLayout(bannerLayout,layoutParams);
    }

    /**
     * Auto refresh and the enabled flag are turned off before binding. With no ready ad, it falls
     * back to the delayed weighted pick with insertEnabled false.
     */
    public void showInsertTempStyle() {
        // 逻辑和插页-原生，区别是展示的样式不同
        nativeAdHandle = NativeAdPool.getInstance().getRandomReadyAd();
        if (nativeAdHandle != null) {
            nativeAdHandle.setListener(insertNativeListener);
            if (insertTempStyleAd != null) {
                // The flag and auto refresh are set before the bind is posted, so they are in
                // place when the ad binds.
                insertTempStyleAd.setEnabled(false);
                insertTempStyleAd.setAutoRefresh(false);
                HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        insertTempStyleAd.bindAd(nativeAdHandle);
                    }
                });
            }
        } else {
            showInsertWithDelay("201", false);
        }
    }

    /**
     * Unlike showInsertTempStyle, it leaves the holder's enabled and auto-refresh settings alone.
     * If the holder is null, the pooled ad gets the listener but is never bound.
     */
    public void showInsertTwoAd() {
        // 逻辑和插页-原生，区别是展示的样式不同
        nativeAdHandle = NativeAdPool.getInstance().getRandomReadyAd();
        if (nativeAdHandle != null) {
            nativeAdHandle.setListener(insertNativeListener);
            if (insertTempStyleTwoAd != null) {
                HeyGameSdkManager.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        insertTempStyleTwoAd.bindAd(nativeAdHandle);
                    }
                });
            }
        } else {
            showInsertWithDelay("201", false);
        }
    }

    //设置原生广告view的可见性
    public void setAdViewVisibility(AD_TYPE ad_type,int visibility){
        // Insert types match no case and are ignored. A null ad_type throws NullPointerException
        // at the switch on the enum.
        switch (ad_type){
            case NATIVE_BIG:
                if(bigNativeAd != null) bigNativeAd.applyVisibility(visibility);
                break;
            case NATIVE_BANNER:
                if(nativeBannerAd != null) nativeBannerAd.applyVisibility(visibility);
                break;
            case NATIVE_BANNER_MINI:
                if(nativeBannerMiniAd != null) nativeBannerMiniAd.applyVisibility(visibility);
                break;
            case NATIVE_BANNER_TWO:
                if(nativeBannerTwoAd != null) nativeBannerTwoAd.applyVisibility(visibility);
                break;
        }
    }

    /**
     * Two rolls: insertAdPercent decides whether any insert shows, then nativeInsertChance picks
     * native over interstitial. The native insert is shown with enabled set to false.
     */
    public void showInsertOnce() {
        // Tag "205" is shared with the interstitial fallback in showInsertWithDelay.
        if (!isAdEnabled()) return;
        if (ProbabilityUtil.isHit(RemoteConfig.insertAdPercent)) {
            if (ProbabilityUtil.isHit(RemoteConfig.nativeInsertChance)) {
                setInsertEnabled(false);
                loadInsertNativeAd();
            } else {
                showInsertAd("205");
            }
        }
    }

    /**
     * Lifecycle hooks are empty, so pausing native views happens only through pauseNativeAds.
     */
    @Override
    public void onPause() {}

    @Override
    public void onResume() {}

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}

    /**
     * No-op. The SDK banner is removed only by refreshBannerAd, which reloads it, or by destroy.
     */
    @Override
    public void hideBannerAd(String tag) {}
}
