/*
 * Holds a user ID and session token, both starting as empty strings rather than null, with plain
 * setters and getters.
 */
package org.telmefen.data;

public class BLUserInfo {
    String mUserId;
    String mToken;

    public BLUserInfo() {
        mUserId = "";
        mToken = "";
    }

    public String getUserId() {
        return mUserId;
    }

    public String getToken() {
        return mToken;
    }

    public void setUserId(String userID) {
        mUserId = userID;
    }

    public void setToken(String sessionToken) {
        mToken = sessionToken;
    }
}
