/*
 * Stand-in for the Xiaomi ad network SDK (not served by any registry): the settings of one ad request.
 * Only what this project sets and the other stand-ins read.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int adCount = 1;
    public boolean supportDeeplink;
    private Activity insertActivity;
    private ViewGroup templateContainer;
    private ViewGroup bannerContainer;

    public void setInsertActivity(Activity activity) {
        insertActivity = activity;
    }

    public void setTemplateContainer(ViewGroup container) {
        templateContainer = container;
    }

    public ViewGroup getTemplateContainer() {
        return templateContainer;
    }

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }
}
