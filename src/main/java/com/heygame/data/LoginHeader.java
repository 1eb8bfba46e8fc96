/*
 * Plain holder for an app id, app key and channel, all set by its one constructor.
 */
package com.heygame.data;

public class LoginHeader {
    public String appId;
    public String appKey;
    public String channel;

    public LoginHeader(String appId, String appKey, String channel) {
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
    }
}
