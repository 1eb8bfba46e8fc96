/*
 * Stand-in for the Xiaomi ad network SDK (not served by any registry): a template ad, rendered as a plain ad
 * view in the container of its request.
 */
package com.xiaomi.ad.mediation.template;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubAds;

public class MMTemplateAd {
    private final ViewGroup container;
    private View adView;

    MMTemplateAd(ViewGroup container) {
        this.container = container;
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        destroy();
        adView = StubAds.adView(container.getContext(), "Template ad", new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                destroy();
                listener.onAdDismissed();
            }
        });
        container.addView(adView);
        listener.onAdShow();
    }

    public void destroy() {
        if (adView != null) {
            container.removeView(adView);
            adView = null;
        }
    }

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onError(MMAdError error);

        void onAdRenderFailed();
    }
}
