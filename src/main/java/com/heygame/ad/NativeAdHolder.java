/*
 * Shows a ready feed ad from a NativeAdLoader inside a caller-supplied layout that floats on the
 * activity window. bindAd fills the title and description views by resource name, registers the
 * click targets, and hides the close button for a delay. It then adds the layout through the game
 * ad manager and reports onShow; the close button hides the layout and reports onClose. refresh
 * rebinds the same loader while auto-refresh is on and the loader is ready.
 */
package com.heygame.ad;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.heygame.jni.HeyGameSdkManager;
import com.shiny.config.AD_TYPE;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import ad.nativead.NativeAdLoader;
import app.ad.listener.AdViewListener;
import app.sdk.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在原生布局中展示一个NativeAdLoader的信息流广告。
 */
public class NativeAdHolder {
    /**
     * Mirrors the last visibility set through setVisibility or destroy, so callers can read the
     * state without touching the view.
     */
    public int visibility = View.GONE;
    private final Activity activity;
    private ViewGroup contentView;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final AdViewListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdLoader adLoader;
    private boolean autoRefresh = true;
    private boolean enabled = true;
    // 关闭按钮延迟展示的秒数
    private int mode = 0;

    public NativeAdHolder(Activity activity, ViewGroup contentView, AD_TYPE adType, int width, int height, AdViewListener listener) {
        this.activity = activity;
        this.contentView = contentView;
        this.listener = listener;
        params.width = width;
        params.height = height;
        // Big and insert types are centred; all banner types sit at the bottom centre.
        params.gravity = adType == AD_TYPE.NATIVE_BIG || adType == AD_TYPE.NATIVE_INSERT
                ? Gravity.CENTER : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        params.format = PixelFormat.TRANSLUCENT;
    }

    public void bindAd(NativeAdLoader loader) {
        MMFeedAd feedAd = loader == null ? null : loader.getFeedAd();
        if (feedAd == null) {
            // With no ready ad, the listener gets code -1, nothing is shown, and any earlier
            // loader stays bound.
            listener.onError(-1, "no native ad ready");
            return;
        }
        adLoader = loader;
        ((TextView) find("native_title")).setText(feedAd.getTitle());
        ((TextView) find("native_desc")).setText(feedAd.getDescription());
        View actionButton = find("native_action");
        List<View> clickViews = new ArrayList<>();
        clickViews.add(actionButton);
        // The layout's own click listener is cleared before registration; when enabled is false,
        // only the action button is passed to the ad as a click target.
        contentView.setOnClickListener(null);
        if (enabled) {
            clickViews.add(contentView);
        }
        feedAd.registerView(clickViews, new MMFeedAd.FeedAdInteractionListener() {
            @Override
            public void onAdClicked(View view) {
                listener.onClick(view);
            }
        });
        final View closeButton = find("native_close");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
                listener.onClose();
            }
        });
        closeButton.setVisibility(View.GONE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeButton.setVisibility(View.VISIBLE);
            }
        }, mode * 1000L);
        // In BaseAdManager, addAdView only updates the layout of a view that already has a parent,
        // so rebinding on refresh does not add the layout twice.
        HeyGameSdkManager.getInstance().GameAdSdk().addAdView(contentView, params);
        setVisibility(View.VISIBLE);
        listener.onShow();
    }

    private View find(String name) {
        return contentView.findViewById(ResourceUtil.getId(activity, name));
    }

    public void setContentView(ViewGroup contentView) {
        // The old layout is taken off the window before it is replaced, so it is not left
        // floating.
        destroy();
        this.contentView = contentView;
    }

    public void refresh() {
        if (autoRefresh && adLoader != null && adLoader.isReady()) {
            bindAd(adLoader);
        }
    }

    public void setVisibility(int visibility) {
        contentView.setVisibility(visibility);
        this.visibility = visibility;
    }

    // 可在非UI线程调用
    public void applyVisibility(final int visibility) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setVisibility(visibility);
            }
        });
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void pause() {
        autoRefresh = false;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void destroy() {
        // Only an attached layout is removed; removeViewImmediate takes it off the window at once,
        // not on the next frame.
        if (contentView.getParent() != null) {
            activity.getWindowManager().removeViewImmediate(contentView);
        }
        visibility = View.GONE;
    }
}
