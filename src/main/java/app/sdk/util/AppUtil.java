/*
 * Returns the app's version name, or an empty string if the package lookup throws, and the
 * device's ANDROID_ID from secure settings.
 */
package app.sdk.util;

import android.content.Context;
import android.provider.Settings;

public class AppUtil {
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
