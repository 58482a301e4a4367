// Stand-in for QuickSDK, the closed channel SDK (sign-in and billing), written from this project's callers.
package com.quicksdk;

public class Extend {
    private static final Extend sInstance = new Extend();

    public static Extend getInstance() {
        return sInstance;
    }

    /** No channel packaging here. */
    public int getChannelType() {
        return 0;
    }
}
