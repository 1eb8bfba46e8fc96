/*
 * When created, passes this activity to HeyGameSdkManager.init, which stores it as the shared
 * activity and builds the ad and login parts against it.
 */
package com.heygame.activity;

import android.app.Activity;
import android.os.Bundle;

import com.heygame.jni.HeyGameSdkManager;

// 游戏窗口：启动SDK
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HeyGameSdkManager.getInstance().init(this);
    }
}
