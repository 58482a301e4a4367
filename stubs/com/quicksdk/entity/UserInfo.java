// Stand-in for QuickSDK, the closed channel SDK (sign-in and billing), written from this project's callers.
package com.quicksdk.entity;

public class UserInfo {
    public String uid;
    public String token;

    public String getUID() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
