/*
 * Stand-in for the Xiaomi ad network SDK (not served by any registry): a banner ad, shown as a plain ad bar
 * with a "Close" control in the container of its request.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StubContainerAd;

public class MMBannerAd extends StubContainerAd {
    MMBannerAd(ViewGroup container) {
        super(container);
    }

    public void show(final AdBannerActionListener listener) {
        show("Banner ad", new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        });
        listener.onAdShow();
    }

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }
}
