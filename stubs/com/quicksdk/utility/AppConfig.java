// Stand-in for QuickSDK, the closed channel SDK (sign-in and billing), written from this project's callers.
package com.quicksdk.utility;

public class AppConfig {
    private static final AppConfig sInstance = new AppConfig();

    /** Kept by Sdk.init; "" before it. */
    public String productCode = "";

    public static AppConfig getInstance() {
        return sInstance;
    }

    public String getProductCode() {
        return productCode;
    }
}
