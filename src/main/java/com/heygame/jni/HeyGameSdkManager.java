/*
 * Process-wide singleton that init wires up. It stores the activity in the static mActivity,
 * starts remote config, login handling and the native ad pool, then builds a NativeAdManager.
 * GameAdSdk exposes that manager to the ad views.
 */
package com.heygame.jni;

import android.app.Activity;

import com.shiny.base.BaseAdManager;

import ad.nativead.MiSdkLoginHandler;
import ad.nativead.NativeAdManager;
import ad.nativead.NativeAdPool;
import ad.nativead.RemoteConfig;

public class HeyGameSdkManager {
    public static Activity mActivity;
    private static final HeyGameSdkManager instance = new HeyGameSdkManager();
    private MiSdkLoginHandler loginHandler;
    private BaseAdManager adManager;

    public static HeyGameSdkManager getInstance() {
        return instance;
    }

    // 启动：远程配置、账号登录、原生广告池、广告管理
    public void init(Activity activity) {
        // Set before the later steps; controllers such as BannerAdController read mActivity when
        // they are constructed.
        mActivity = activity;
        RemoteConfig.getInstance().init(activity);
        loginHandler = new MiSdkLoginHandler();
        loginHandler.init(activity);
        NativeAdPool.getInstance().createNativeAds(activity);
        adManager = new NativeAdManager();
        adManager.init(activity);
    }

    public BaseAdManager GameAdSdk() {
        // Null until init has run.
        return adManager;
    }

    public boolean getIsOpen() {
        return RemoteConfig.swProtectEnabled;
    }
}
