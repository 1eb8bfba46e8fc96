/*
 * Stand-in for the Xiaomi ad network SDK (not served by any registry): what the banner and template ads share
 * here, a plain ad view with a "Close" control put into the container of their request.
 */
package com.xiaomi.ad.mediation;

import android.view.View;
import android.view.ViewGroup;

public abstract class StubContainerAd {
    private final ViewGroup container;
    private View adView;

    protected StubContainerAd(ViewGroup container) {
        this.container = container;
    }

    protected void show(String word, Runnable onClick, final Runnable onDismissed) {
        destroy();
        adView = StubAds.adView(container.getContext(), word, onClick, new Runnable() {
            @Override
            public void run() {
                destroy();
                onDismissed.run();
            }
        });
        container.addView(adView);
    }

    public void destroy() {
        if (adView != null) {
            container.removeView(adView);
            adView = null;
        }
    }
}
