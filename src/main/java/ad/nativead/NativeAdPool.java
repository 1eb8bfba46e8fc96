/*
 * Holds one NativeAdLoader per configured native ad id and hands out loaders whose ad is ready.
 * createNativeAds builds the loaders with start times staggered 200 ms apart, and takes the
 * refresh period from RemoteConfig.delayTime. The getters filter for ready loaders and return
 * either the first one or a random one. getRandomReadyAd and getFirstReadyAd also clear every
 * loader's listener as a side effect.
 */
package ad.nativead;

import android.app.Activity;

import com.shiny.config.AdConstants;

import app.sdk.log.AdLogger;
import app.sdk.util.ProbabilityUtil;

import java.util.ArrayList;

public class NativeAdPool {
    /**
     * The holder class creates the single instance on the first getInstance call. JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final NativeAdPool instance = new NativeAdPool();
    }

    public static NativeAdPool getInstance() {
        return NativeAdPool.SingletonHolder.instance;
    }

    private ArrayList<NativeAdLoader> adList = new ArrayList<>();

    /*
     * 获取广告
     * */
    public NativeAdLoader getRandomReadyAd() {
        ArrayList<NativeAdLoader> canUseAdList = new ArrayList<>();
        for (NativeAdLoader nativeAd : adList) {
            // Every loader's listener is cleared, ready or not, so callbacks registered by a
            // previous caller stop firing.
            nativeAd.setListener(null);
            if (nativeAd.isReady()) {
                canUseAdList.add(nativeAd);
            }
        }
        if (canUseAdList.size() == 0) {
            return null;
        } else {
            // A value of 0 returns the ready loader that was created first; any other value picks
            // one at random.
            if (RemoteConfig.isRandGetNativeId == 0) {
                return canUseAdList.get(0);
            } else {
                return (NativeAdLoader) ProbabilityUtil.randomItem(canUseAdList);
            }
        }
    }

    public NativeAdLoader getFirstReadyAd() {
        ArrayList<NativeAdLoader> canUseAdList = new ArrayList<>();
        for (NativeAdLoader nativeAd : adList) {
            nativeAd.setListener(null);
            if (nativeAd.isReady()) {
                canUseAdList.add(nativeAd);
            }
        }
        if (canUseAdList.size() == 0) {
            return null;
        } else {
            return canUseAdList.get(0);
        }
    }

    /**
     * Excludes any loader sharing adLoader's slot id, so adLoader must not be null. Unlike the
     * other getters, this one leaves listeners untouched.
     */
    public NativeAdLoader getOtherReadyAd(NativeAdLoader adLoader) {
        ArrayList<NativeAdLoader> canUseAdList = new ArrayList<>();
        for (NativeAdLoader nativeAd : adList) {
            if (nativeAd.isReady() && !nativeAd.adSlotId.equals(adLoader.adSlotId)) {
                canUseAdList.add(nativeAd);
            }
        }
        if (canUseAdList.size() == 0) {
            return null;
        } else {
            return (NativeAdLoader) ProbabilityUtil.randomItem(canUseAdList);
        }
    }

    /**
     * Each call appends another full set of loaders. For example, with three ids the first loads
     * start at 0, 200 and 400 ms, and with delayTime 30 each loader then refreshes every 30000 ms.
     */
    public void createNativeAds(Activity activity) {
        for (int i = 0; i < AdConstants.nativeAdIds.length; i++) {
            int delayTime = i * 200;
            AdLogger.debug("createNativeAdList-delayTime:" + delayTime);
            // The ids and the delay are read at call time. If the self-defined config has not
            // loaded yet, the compiled ids and the 30-second default apply.
            NativeAdLoader adLoader = new NativeAdLoader(AdConstants.nativeAdIds[i], delayTime, (RemoteConfig.delayTime * 1000));
            adList.add(adLoader);
        }
    }

    public void resetAds() {
        for (NativeAdLoader nativeAd : adList) {
            nativeAd.setListener(null);
        }
    }
}
