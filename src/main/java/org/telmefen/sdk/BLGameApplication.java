/*
 * Application class whose onCreate adds nothing beyond QuickSdkApplication's own startup.
 */
package org.telmefen.sdk;

import com.quicksdk.QuickSdkApplication;

/**
 * QuickSDK闪屏需要继承的application
 * 在AndroidManifest.xml中配置
 *
 */
public class BLGameApplication extends QuickSdkApplication{
   
   @Override
   public void onCreate() {
      super.onCreate();
   }
}
