/*
 * Native ad layouts; NativeAdHolder centres NATIVE_BIG and NATIVE_INSERT and bottom-aligns the
 * rest.
 */
package com.shiny.config;

public enum AD_TYPE {
    NATIVE_BIG,
    NATIVE_BANNER,
    NATIVE_BANNER_TWO,
    NATIVE_BANNER_MINI,
    NATIVE_INSERT
}
