// Stand-in for QuickSDK, the closed channel SDK (sign-in and billing), written from this project's callers.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.utility.AppConfig;

public class Sdk {
    private static final Sdk sInstance = new Sdk();

    boolean initialised = false;

    public static Sdk getInstance() {
        return sInstance;
    }

    public void init(Activity activity, final String productCode, final String productKey) {
        AppConfig.getInstance().productCode = productCode;
        initialised = productCode != null && !productCode.isEmpty() && productKey != null && !productKey.isEmpty();
        QuickSDK.answer(new Runnable() {
            @Override
            public void run() {
                if (initialised) {
                    QuickSDK.getInstance().initNotifier.onSuccess();
                } else {
                    QuickSDK.getInstance().initNotifier.onFailed("init", "empty product code or key");
                }
            }
        });
    }

    public void exit(Activity activity) {
        QuickSDK.answer(new Runnable() {
            @Override
            public void run() {
                QuickSDK.getInstance().exitNotifier.onSuccess();
            }
        });
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
