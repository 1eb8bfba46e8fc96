/*
 * Stand-in for the Xiaomi ad network SDK (not served by any registry): one feed (native) ad, whose title and
 * description the app lays out itself; a click on a registered view is the ad's click.
 */
package com.xiaomi.ad.mediation.feedad;

import android.view.View;

import java.util.List;

public class MMFeedAd {
    public String mAdId;

    MMFeedAd(String adId) {
        mAdId = adId;
    }

    public String getTitle() {
        return "Ad " + mAdId;
    }

    public String getDescription() {
        return "A stand-in native ad";
    }

    public void registerView(List<View> clickViews, final FeedAdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(v);
                }
            });
        }
    }

    public interface FeedAdInteractionListener {
        void onAdClicked(View view);
    }
}
