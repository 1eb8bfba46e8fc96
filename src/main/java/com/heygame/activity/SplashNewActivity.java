/*
 * Shows the activity_splash layout, found by name, and finishes itself two seconds later through a
 * main-looper Handler.
 */
package com.heygame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.sdk.util.ResourceUtil;

public class SplashNewActivity extends Activity {
    private static final long SHOW_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(this, "activity_splash"));
        // The posted Runnable holds this activity until it runs, even if the activity was closed
        // earlier.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, SHOW_MS);
    }
}
