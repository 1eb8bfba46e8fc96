/*
 * Groups an app id, key and version; the constructor leaves version null for the caller to fill.
 */
package com.heygame.data;

public class ConfigHeader {
    public String appId;
    public String appKey;
    public String version;

    public ConfigHeader(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
