/*
 * Stand-in for the Xiaomi ad network SDK (not served by any registry): the feed (native) ad loader.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubAds;

import java.util.ArrayList;
import java.util.List;

public class MMAdFeed {
    private static int adCounter;
    private final String slotId;

    public MMAdFeed(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    /**
     * Gives exactly config.adCount ads without any network request; the real SDK fetches feed ads
     * over the network.
     */
    public void load(final MMAdConfig config, final FeedAdListener listener) {
        StubAds.answer(slotId, new Runnable() {
            @Override
            public void run() {
                List<MMFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < config.adCount; i++) {
                    ads.add(new MMFeedAd(slotId + "-" + (++adCounter)));
                }
                listener.onFeedAdLoaded(ads);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onFeedAdLoadError(new MMAdError(MMAdError.EMPTY_SLOT_ID));
            }
        });
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> list);

        void onFeedAdLoadError(MMAdError error);
    }
}
