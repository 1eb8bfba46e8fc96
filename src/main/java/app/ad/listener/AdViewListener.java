/*
 * Callbacks for an ad view's close, show, error and click events.
 */
package app.ad.listener;

import android.view.View;

public interface AdViewListener {
    void onClose();
    void onShow();
    void onError(int ret, String msg);
    void onClick(View view);
}
