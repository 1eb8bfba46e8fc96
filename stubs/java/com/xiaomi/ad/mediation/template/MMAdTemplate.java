/*
 * Stand-in for the Xiaomi ad network SDK (not served by any registry): the template ad loader.
 */
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubAds;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {
    private final String slotId;

    public MMAdTemplate(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final TemplateAdListener listener) {
        StubAds.answer(slotId, new Runnable() {
            @Override
            public void run() {
                listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config.getTemplateContainer())));
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onTemplateAdLoadError(new MMAdError(MMAdError.EMPTY_SLOT_ID));
            }
        });
    }

    public interface TemplateAdListener {
        void onTemplateAdLoadError(MMAdError error);

        void onTemplateAdLoaded(List<MMTemplateAd> list);
    }
}
