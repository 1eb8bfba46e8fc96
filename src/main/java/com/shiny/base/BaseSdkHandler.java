/*
 * Base for SDK handlers: the lifecycle, message, exit and exit-request hooks are abstract, while
 * onResume and onPause default to doing nothing.
 */
package com.shiny.base;

import android.app.Activity;

import com.heygame.jni.CompletionHandler;

public abstract class BaseSdkHandler {
    public abstract void init(Activity context);

    public abstract void onStart();

    public void onResume() {
    }

    public void onPause() {
    }

    public abstract void onMessage(int msg);

    public abstract void onStop();

    public abstract void exitGame();

    public abstract void onRestart();

    public abstract void onDestroy();

    public abstract void requestExit(CompletionHandler completionHandler);
}
