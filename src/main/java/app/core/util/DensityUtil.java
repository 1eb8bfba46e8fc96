/*
 * Converts a value in a TypedValue unit, such as dp, to pixels using the context's display
 * metrics.
 */
package app.core.util;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtil {
    public static float applyDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
