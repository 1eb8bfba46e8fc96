package app.ad.listener;

import android.view.View;

public interface AdViewListener {
    void onClose();
    void onShow();
    void onError(int i, String s);
    void onClick(View view);
}
