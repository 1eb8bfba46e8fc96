/*
 * Static ad settings: app credentials and channel, slot ids, native ad sizes and the insert delay.
 * Fields that are not final can be replaced at run time.
 */
package com.shiny.config;

public class AdConstants {
    /**
     * Fixed at compile time, unlike the slot ids below, which tests and remote config can swap.
     */
    public static final String appId = "2882303761500000000";
    public static final String appKey = "5000000000000";
    public static final String channel = "xiaomi";

    // 广告位ID
    public static String interstitialAdId = "interstitial-slot-1";
    public static String bannerAdId = "banner-slot-1";
    public static String rewardVideoAdId = "reward-video-slot-1";
    public static String TEMPLATE_BANNER_SLOT = "template-banner-slot-1";
    public static String TEMPLATE_INSERT_SLOT = "template-insert-slot-1";
    // 原生广告位列表，可由远程配置 nativeIdList 替换
    public static String[] nativeAdIds = {"native-slot-1", "native-slot-2", "native-slot-3"};

    // 尺寸，单位dp
    public static final int NATIVE_BANNER_HEIGHT = 80;
    public static final int NATIVE_MINI_WIDTH = 160;
    public static final int NATIVE_MINI_HEIGHT = 120;
    public static final int NATIVE_BANNER_TWO_WIDTH = 320;
    public static final int NATIVE_BANNER_TWO_HEIGHT = 100;
    public static final int NATIVE_BIG_HEIGHT = 300;

    // 插页延迟展示时间（毫秒），由远程配置 insertAdDelayShowTime 设置
    public static int insertAdDelayTime = 1000;
}
