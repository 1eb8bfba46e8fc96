/*
 * Callbacks NativeAdLoader fires for refresh start, load success and failure.
 */
package app.ad.listener;

public interface AdStateListener {
    //开始刷新
    void onRefreshStart();

    //广告加载成功
    void onAdLoaded();

    //广告加载失败
    void onAdFailed();
}
