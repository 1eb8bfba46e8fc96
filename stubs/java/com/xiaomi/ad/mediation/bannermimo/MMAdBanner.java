/*
 * Stand-in for the Xiaomi ad network SDK (not served by any registry): the banner ad loader.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubAds;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    private final String slotId;

    public MMAdBanner(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    /**
     * Fails here only on a null or empty slot ID and makes no network request; the real SDK
     * fetches banners over the network.
     */
    public void load(final MMAdConfig config, final BannerAdListener listener) {
        StubAds.answer(slotId, new Runnable() {
            @Override
            public void run() {
                listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.getBannerContainer())));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onBannerAdLoadError(new MMAdError(MMAdError.EMPTY_SLOT_ID));
            }
        });
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> list);
    }
}
