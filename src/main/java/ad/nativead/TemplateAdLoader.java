package ad.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.heygame.jni.HeyGameSdkManager;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import app.sdk.log.AdLogger;
import app.sdk.util.ProbabilityUtil;
import app.sdk.util.ResourceUtil;

import java.util.List;

/**
 * The expected call order is createTemplate, then bindViews, then optionally setPadding and
 * setLayoutParams, then showAd. loadAd renders into the container found by bindViews, so calling
 * it before bindViews fails on a null container. showAd shows a stored ad after adding the root
 * view through the game SDK, or starts a load when no ad is stored. Load errors are posted to a
 * LiveData.
 */
public class TemplateAdLoader {
    private MMAdTemplate templateAdLoader;
    private MMTemplateAd templateAd;
    private MutableLiveData<MMAdError> errorLiveData = new MutableLiveData<>();
    private ViewGroup.LayoutParams layoutParams;
    private ViewGroup rootView, templateContainer;
    private ImageView closeButton;
    private int padding = 0;
    private MMTemplateAd.TemplateAdInteractionListener interactionListener;

    public void destroyAd() {
        if (templateAd != null) {
            templateAd.destroy();
        }
    }

    public MutableLiveData<MMAdError> getErrorLiveData() {
        return errorLiveData;
    }

    /**
     * Each call replaces the loader. The listener is kept for later use by showAd.
     */
    public void createTemplate(String adSlotId, MMTemplateAd.TemplateAdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
        templateAdLoader = new MMAdTemplate(HeyGameSdkManager.mActivity, adSlotId);
        templateAdLoader.onCreate(); // 1. 创建完成时调用
    }

    /**
     * Returns ProbabilityUtil.isHit for the remote percentage, which defaults to 0 until the
     * config loads.
     */
    public boolean shouldShowClose() {
        return ProbabilityUtil.isHit(RemoteConfig.templateNativeAdClosePercent);
    }

    public void loadAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        //设置用于模板原生广告渲染的容器

        templateContainer.setPadding(padding, padding, padding, padding);
        // Padding is read when the load starts, so setPadding has to come before loadAd to take
        // effect.
        adConfig.setTemplateContainer(templateContainer);
        templateAdLoader.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoadError(MMAdError error) { // 加载广告失败
                AdLogger.debug("onTemplateAdLoadError:" + error.toString());
                errorLiveData.postValue(error);
            }

            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                // Only a null list is treated as a failure. A non-null list is assumed to hold at
                // least one ad.
                if (list != null) {
                    AdLogger.debug("onTemplateAdLoaded success");
                    templateAd = list.get(0);
                } else {
                    AdLogger.debug("onTemplateAdLoaded fail:");
                    errorLiveData.postValue(new MMAdError(-100));
                }
            }
        });
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void bindViews(ViewGroup rootView) {
        this.rootView = rootView;
        // Views are looked up by resource name at runtime, and findViewById returns null when the
        // layout lacks an id; showAd checks the close button for that reason.
        templateContainer = rootView.findViewById(ResourceUtil.getId(HeyGameSdkManager.mActivity, "template_container"));
        closeButton = rootView.findViewById(ResourceUtil.getId(HeyGameSdkManager.mActivity, "template_close"));
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void showAd() {
        if (templateAd != null) {
            if (closeButton != null) {
                // The close button is shown only when the remote flag is true and the probability
                // check hits; otherwise it is removed from the layout.
                closeButton.setVisibility(RemoteConfig.swProtectEnabled && shouldShowClose() ? View.VISIBLE : View.GONE);
            }
            // The root view is added through the game SDK on every call. layoutParams stays null
            // unless setLayoutParams was called first.
            HeyGameSdkManager.getInstance().GameAdSdk().addAdView(rootView, layoutParams);
            templateAd.showAd(interactionListener);
        } else {
            // With no stored ad this only starts a load, so the caller must call showAd again
            // later.
            loadAd();
        }
    }
}
