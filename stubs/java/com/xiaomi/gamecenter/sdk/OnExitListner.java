/*
 * Stand-in for the Xiaomi game center sign-in SDK (not served by any registry): the exit dialog's answer.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
