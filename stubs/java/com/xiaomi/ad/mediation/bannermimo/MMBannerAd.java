/*
 * Stand-in for the Xiaomi ad network SDK (not served by any registry): a banner ad, shown as a plain ad bar
 * with a "Close" control in the container of its request.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StubAds;

public class MMBannerAd {
    private final ViewGroup container;
    private View adView;

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void show(final AdBannerActionListener listener) {
        destroy();
        adView = StubAds.adView(container.getContext(), "Banner ad", new Runnable() {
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

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }
}
