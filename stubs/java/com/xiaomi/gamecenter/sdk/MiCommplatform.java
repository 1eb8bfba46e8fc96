/*
 * Stand-in for the Xiaomi game center sign-in SDK (not served by any registry): its login and exit dialogs.
 * "Log in" answers code 0 with an account made for this device, "Cancel" answers -102; the exit dialog's
 * confirm answers 10001 and its cancel 10002.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miLogin(final Activity activity, final OnLoginProcessListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Xiaomi account")
                .setMessage("Log in to play")
                .setCancelable(false)
                .setPositiveButton("Log in", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // In this stub the uid is a hash of the device's Android ID plus its
                        // model, computed on the device, and the session id is a random UUID. The
                        // Xiaomi SDK instead returns the account's own id and a session issued by
                        // its servers.
                        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID) + Build.MODEL;
                        String uid = "mi" + Integer.toHexString(device.hashCode());
                        listener.finishLoginProcess(0, new MiAccountInfo(uid, UUID.randomUUID().toString()));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.finishLoginProcess(-102, null);
                    }
                })
                .show();
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(10001);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(10002);
                    }
                })
                .show();
    }
}
