/*
 * Lazily creates one process-wide wrapper over the private "ad_prefs" preferences, used to store
 * and read show times.
 */
package app.core.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private static PrefsStore instance;
    private final SharedPreferences prefs;

    private PrefsStore(Context context) {
        // The application context is used, so the singleton does not hold the Activity passed to
        // the first getInstance call.
        prefs = context.getApplicationContext().getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsStore(context);
        }
        return instance;
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    // 记录展示时间（毫秒）
    public void markShown(String key) {
        // apply writes to disk asynchronously, but getLong sees the new value at once.
        prefs.edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
