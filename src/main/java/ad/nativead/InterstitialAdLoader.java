/*
 * Wraps one full-screen interstitial ad slot. The constructor readies the SDK loader, loadAd
 * requests an ad, and the shared listener stores whatever ad arrives. showAd either shows that
 * stored ad or, when none has arrived yet, only starts a load. Load failures, and a success
 * callback that delivers no ad, are posted as errors to a LiveData for observers. Every SDK call
 * uses the activity held by HeyGameSdkManager.
 */
package ad.nativead;

import androidx.lifecycle.MutableLiveData;

import com.heygame.jni.HeyGameSdkManager;
import com.shiny.config.AdConstants;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import app.sdk.log.AdLogger;

public class InterstitialAdLoader {
    /**
     * postValue lets SDK callbacks publish from any thread. Observers only ever see the latest
     * error, not a queue of them.
     */
    private MutableLiveData<MMAdError> errorLiveData = new MutableLiveData<>();
    private MMFullScreenInterstitialAd fullScreenAd;
    private MMAdFullScreenInterstitial fullScreenAdLoader = new MMAdFullScreenInterstitial(HeyGameSdkManager.mActivity, AdConstants.interstitialAdId);
    /**
     * One listener is shared by every loadAd call, so each successful load overwrites fullScreenAd
     * with the newest ad.
     */
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener adListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            errorLiveData.postValue(mmAdError);
            AdLogger.debug("onInsertAdLoadError-" + mmAdError.toString());
        }

        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            if (mmFullScreenInterstitialAd != null) {
                fullScreenAd = mmFullScreenInterstitialAd;
            } else {
                // A null ad is reported through the same error channel as an SDK failure, using a
                // locally built code of -100, so observers need only one path.
                errorLiveData.postValue(new MMAdError(-100));
                AdLogger.debug("onInsertAdLoadError-noAd");
            }
        }
    };

    public InterstitialAdLoader() {
        // onCreate runs once per instance, before any load can be issued.
        fullScreenAdLoader.onCreate();
    }

    public void destroyAd() {
        if (fullScreenAd != null) {
            fullScreenAd.onDestroy();
        }
    }

    public MutableLiveData<MMAdError> getErrorLiveData() {
        return errorLiveData;
    }

    public void loadAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The requested size is 1080 wide by 1920 tall, a portrait full screen, for both the image
        // and the view.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.viewWidth = 1080;
        // 此处传Activity或其子类的引用
        adConfig.setInsertActivity(HeyGameSdkManager.mActivity);
        fullScreenAdLoader.load(adConfig, adListener);
    }

    /**
     * showAd never waits for a load. With no stored ad it calls loadAd and returns without showing
     * anything, so the caller must call showAd again after the load completes. The field is not
     * cleared after showing, so a later call shows the same ad object again.
     */
    public void showAd(MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener interactionListener) {
        if (fullScreenAd != null) {
            fullScreenAd.setInteractionListener(interactionListener);
            fullScreenAd.showAd(HeyGameSdkManager.mActivity);
        } else {
            loadAd();
        }
    }
}
