/*
 * Writes ad messages to the Android log under one fixed tag, at debug, warning or info level.
 */
package app.sdk.log;

import android.util.Log;

public class AdLogger {
    private static final String TAG = "AdLogger";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
