/*
 * Keeps one feed (native) ad slot filled by reloading it on a timer. The Timer fires first after
 * initialDelay and then every refreshPeriod milliseconds. Its task posts a message to a Handler,
 * and the Handler runs createNativeAd, which clears the current ad, builds a fresh feed loader and
 * requests one ad. The loaded ad goes into feedAd, where isReady and getFeedAd read it; results
 * also go to an optional AdStateListener, and errors to a LiveData. Auto-refresh starts from the
 * constructor, and stopAutoRefresh cancels it permanently.
 */
package ad.nativead;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import app.ad.listener.AdStateListener;

import com.heygame.jni.HeyGameSDKBaseApplication;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import app.sdk.log.AdLogger;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NativeAdLoader {
    private MMAdFeed adFeed;
    public MMFeedAd feedAd;
    private MutableLiveData<MMAdError> errorLiveData = new MutableLiveData<>();

    private AdStateListener listener;
    /**
     * These defaults are always overwritten by the constructor arguments.
     */
    private int initialDelay = 500;
    private int refreshPeriod = 30 * 1000;
    private final Timer timer = new Timer();
    /**
     * A Handler built with no Looper binds to the Looper of the thread that constructs this
     * loader, so loads run there rather than on the Timer's own thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            createNativeAd();
        }
    };
    private final TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            // The message's what value of 1 is never read; any message triggers a reload.
            handler.sendEmptyMessage(1);
        }
    };
    public String adSlotId;

    public NativeAdLoader(String adSlotId, int initialDelay, int refreshPeriod) {
        this.initialDelay = initialDelay;
        this.refreshPeriod = refreshPeriod;
        this.adSlotId = adSlotId;
        // Scheduling from the constructor means loading begins before any listener can be set, so
        // the first results may reach no listener.
        startAutoRefresh();
    }

    private void createNativeAd() {
        AdLogger.debug("createNativeAd");
        // Between reset and the load callback isReady is false, so every refresh cycle leaves the
        // slot unavailable until the new ad arrives.
        reset();
        createAdFeed();
        loadFeedAd();
    }

    public void reset() {
        feedAd = null;
    }

    private void createAdFeed() {
        // A new MMAdFeed is created on every cycle, and the previous one is simply dropped.
        adFeed = new MMAdFeed(HeyGameSDKBaseApplication.getAppContext(), adSlotId);
        adFeed.onCreate(); // 1. 创建完成时调用
    }

    private void loadFeedAd() {
        MMAdConfig adInfo = new MMAdConfig();
        adInfo.imageWidth = 240;
        adInfo.imageHeight = 240;
        adInfo.adCount = 1; // 设置请求的广告条数
        adFeed.load(adInfo, new MMAdFeed.FeedAdListener() { // 创建完成后，load广告

            // 加载信息流广告成功
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> nativeAdList) {
                AdLogger.debug("onFeedAdLoaded=" + (nativeAdList == null ? null : nativeAdList.size()));
                // An empty or null list is reported like a load error, using the locally built
                // code -100.
                if (nativeAdList == null || nativeAdList.size() == 0) {
                    errorLiveData.postValue(new MMAdError(-100));
                    if (listener != null) {
                        listener.onAdFailed();
                    }
                    return;
                }
                // Only the first ad is kept, which matches the adCount of 1 requested above.
                feedAd = nativeAdList.get(0);
                AdLogger.debug("onFeedAdLoaded=mNativeAd.mAdId-" + feedAd.mAdId);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            // 加载信息流广告失败
            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                errorLiveData.postValue(mmAdError);
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        });
    }

    public void startAutoRefresh() {
        // java.util.Timer throws IllegalStateException if a TimerTask is scheduled twice or the
        // timer is already cancelled. Because the constructor already schedules refreshTask, any
        // further call here throws.
        timer.schedule(refreshTask, initialDelay, refreshPeriod);
    }

    public MMFeedAd getFeedAd() {
        return feedAd;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public boolean isReady() {
        return feedAd != null;
    }

    /**
     * Loads at once on the calling thread, independently of the timer's schedule. onRefreshStart
     * fires after the request has been issued.
     */
    public void reloadAd() {
        createNativeAd();
        if (listener != null) {
            listener.onRefreshStart();
        }
    }

    public void setListener(AdStateListener listener) {
        this.listener = listener;
    }

    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public void stopAutoRefresh() {
        AdLogger.debug("stopAutoRefresh");
        // Timer.cancel is permanent, so this loader cannot be restarted afterwards.
        timer.cancel();
    }

}
