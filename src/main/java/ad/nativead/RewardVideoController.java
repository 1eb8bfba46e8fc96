/*
 * Loads and plays one full-screen reward video from the mediation SDK. loadAd requests a 1080×1920
 * ad and the load callback keeps it. showAd attaches the caller's interaction listener and plays
 * the ad on HeyGameSdkManager.mActivity. With nothing loaded, showAd sends that listener an error
 * with code -100 instead.
 */
package ad.nativead;

import com.heygame.jni.HeyGameSdkManager;
import com.shiny.config.AdConstants;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import app.sdk.log.AdLogger;

public class RewardVideoController {
    private MMRewardVideoAd rewardVideoAd;
    private MMAdRewardVideo rewardVideoAdLoader = new MMAdRewardVideo(HeyGameSdkManager.mActivity, AdConstants.rewardVideoAdId);
    private MMAdRewardVideo.RewardVideoAdListener adListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            AdLogger.debug("onRewardVideoAdLoadError-" + mmAdError.toString());
        }

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            if (mmRewardVideoAd != null) {
                // A null result or a load error leaves any earlier ad in place, so a failed reload
                // does not clear a video that is ready.
                rewardVideoAd = mmRewardVideoAd;
            } else {
                AdLogger.debug("onRewardVideoAdLoadError-noAd");
            }
        }
    };

    public RewardVideoController() {
        rewardVideoAdLoader.onCreate();
    }

    public void destroyAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }

    public void loadAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.viewWidth = 1080;
        rewardVideoAdLoader.load(adConfig, adListener);
    }

    public void showAd(MMRewardVideoAd.RewardVideoAdInteractionListener interactionListener) {
        if (rewardVideoAd != null) {
            rewardVideoAd.setInteractionListener(interactionListener);
            rewardVideoAd.showAd(HeyGameSdkManager.mActivity);
        } else {
            // The error goes to the caller's listener with a null ad, so callers must handle
            // onAdError without an ad instance.
            interactionListener.onAdError(null, new MMAdError(-100));
        }
    }
}
