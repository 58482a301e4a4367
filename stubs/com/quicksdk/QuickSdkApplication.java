// Stand-in for QuickSDK, the closed channel SDK (sign-in and billing), written from this project's callers.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
