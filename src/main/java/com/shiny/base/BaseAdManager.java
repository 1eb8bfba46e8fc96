/*
 * Base for ad managers. It holds the activity given to init and declares the lifecycle and ad-show
 * operations a subclass supplies. It also places ad views as floating windows on that activity and
 * remembers them for relayout. The reward video result goes through videoCallback once: 1 when the
 * reward is granted, 0 on failure.
 */
package com.shiny.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.heygame.jni.CompletionHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdManager {
    protected Activity activity;
    protected CompletionHandler<Integer> videoCallback;
    /**
     * Each view is recorded at most once and stays listed after it leaves the window; updateLayout
     * skips those.
     */
    private final List<View> adViews = new ArrayList<>();

    public void init(Activity activity) {
        this.activity = activity;
    }

    public abstract void destroy();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void showBannerAd(String tag);

    public abstract void hideBannerAd(String tag);

    public abstract void refreshBannerAd(String tag);

    public abstract void showInsertAd(String tag);

    public abstract void showVideoAd(String placementId, CompletionHandler<Integer> callback);

    // 广告view以浮层加到Activity窗口上，已在窗口上则更新布局
    public void addAdView(View view, ViewGroup.LayoutParams params) {
        WindowManager windowManager = activity.getWindowManager();
        // Any parent counts as attached, so such a view only gets the new params.
        if (view.getParent() != null) {
            windowManager.updateViewLayout(view, params);
            return;
        }
        windowManager.addView(view, params);
        if (!adViews.contains(view)) {
            adViews.add(view);
        }
    }

    public void addLayout(FrameLayout layout, ViewGroup.LayoutParams params) {
        activity.addContentView(layout, params);
    }

    // 重新布局仍在窗口上的广告view，移除的广告不再占位
    public void updateLayout() {
        for (View view : adViews) {
            if (view.getParent() != null) {
                view.requestLayout();
            }
        }
    }

    public void onRewardGranted() {
        answerVideo(1);
    }

    public void onReportEventFailed() {
        answerVideo(0);
    }

    private void answerVideo(int result) {
        if (videoCallback != null) {
            // The field is cleared before complete runs, so a later grant or failure cannot answer
            // the same caller twice, and a callback that starts another video keeps its new
            // handler.
            CompletionHandler<Integer> callback = videoCallback;
            videoCallback = null;
            callback.complete(result);
        }
    }
}
