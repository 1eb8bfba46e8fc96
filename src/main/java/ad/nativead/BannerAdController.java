/*
 * Wraps one banner slot of the ad mediation SDK. The constructor prepares the loader and a
 * full-width, bottom-centred window layout. loadBanner then requests an ad that renders into one
 * shared FrameLayout, and the load callback keeps the first ad it gets. showBanner sets the
 * showing flag and either shows the cached ad or starts a load, so a banner that arrives later is
 * shown as soon as it lands. destroyBanner releases the cached ad, so the next showBanner loads a
 * fresh one.
 */
package ad.nativead;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.heygame.jni.HeyGameSdkManager;
import com.shiny.config.AdConstants;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

import app.sdk.log.AdLogger;

public class BannerAdController {
    private MMBannerAd bannerAd;
    private MMBannerAd.AdBannerActionListener listener;
    // 是否在展示：刷新后新的banner到达时立即展示，不让广告位空着
    private boolean showing;
    /**
     * Built from HeyGameSdkManager.mActivity when the controller is created, as is the loader
     * below, so that activity must already be set; the same container is reused for every load and
     * show.
     */
    private final FrameLayout container = new FrameLayout(HeyGameSdkManager.mActivity);
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private MMAdBanner bannerAdLoader = new MMAdBanner(HeyGameSdkManager.mActivity, AdConstants.bannerAdId);
    private MMAdBanner.BannerAdListener adListener = new MMAdBanner.BannerAdListener() {
        @Override
        public void onBannerAdLoadError(MMAdError mmAdError) {
            AdLogger.debug("onBannerAdLoadError-" + mmAdError.toString());
        }

        @Override
        public void onBannerAdLoaded(List<MMBannerAd> list) {
            if (list != null && list.size() > 0) {
                // Only the first ad of the list is kept; any further ads in the result are
                // dropped.
                bannerAd = list.get(0);
                if (showing) {
                    show();
                }
            } else {
                AdLogger.debug("onBannerAdLoadError-noAd");
            }
        }
    };

    public BannerAdController() {
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        // The loader's onCreate runs once here, before any load that loadBanner starts.
        bannerAdLoader.onCreate();
    }

    public void setListener(MMBannerAd.AdBannerActionListener listener) {
        this.listener = listener;
    }

    public void loadBanner() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 100;
        adConfig.setBannerContainer(container);
        bannerAdLoader.load(adConfig, adListener);
    }

    public void showBanner() {
        showing = true;
        if (bannerAd != null) {
            show();
        } else {
            loadBanner();
        }
    }

    private void show() {
        // In BaseAdManager, addAdView only updates the layout of a container that already has a
        // parent, so repeated show calls do not add it twice.
        HeyGameSdkManager.getInstance().GameAdSdk().addAdView(container, params);
        bannerAd.show(listener);
    }

    public void destroyBanner() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }
}
