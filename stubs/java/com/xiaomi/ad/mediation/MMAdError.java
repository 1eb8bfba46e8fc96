/*
 * Stand-in for the Xiaomi ad network SDK (not served by any registry): an ad error with its code.
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    // 广告位ID为空
    public static final int EMPTY_SLOT_ID = -300;
    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + "}";
    }
}
