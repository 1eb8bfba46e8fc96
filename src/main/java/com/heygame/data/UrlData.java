/*
 * Pairs a LoginHeader with a LoginBody; both start null.
 */
package com.heygame.data;

public class UrlData {
    public LoginHeader header;
    public LoginBody body;
}
