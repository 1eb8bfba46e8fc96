/*
 * Stand-in for the Xiaomi ad network SDK (not served by any registry): the full-screen interstitial loader.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubAds;

public class MMAdFullScreenInterstitial {
    private final String slotId;

    public MMAdFullScreenInterstitial(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    /**
     * Succeeds here for any non-empty slot ID without a network request; the real SDK fetches the
     * interstitial over the network.
     */
    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        StubAds.answer(slotId, new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenInterstitialAdLoadError(new MMAdError(MMAdError.EMPTY_SLOT_ID));
            }
        });
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }
}
