/*
 * Stand-in for the Xiaomi ad network SDK (not served by any registry): a template ad, rendered as a plain ad
 * view with a "Close" control in the container of its request.
 */
package com.xiaomi.ad.mediation.template;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StubContainerAd;

public class MMTemplateAd extends StubContainerAd {
    MMTemplateAd(ViewGroup container) {
        super(container);
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        show("Template ad", new Runnable() {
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

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onError(MMAdError error);

        void onAdRenderFailed();
    }
}
