/*
 * Splash screen on a white background. When the splash stops, it loads channel config with
 * BLExtend.init and then calls onSplashEnd, which subclasses override to continue.
 */
package org.telmefen.sdk;

import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

/**
 * QuickSDK闪屏需要继承的Activity
 * 在AndroidManifest.xml中配置
 *
 */
public class BLSplashActivity extends QuickSdkSplashActivity{

   /**
    * 闪屏结束，重写此方法可做相应操作
    */
   @Override
   public void onSplashStop(){
      BLExtend.getInstance().init(this);
      onSplashEnd();
   }

   /**
    * 闪屏背景颜色
    */
   @Override
   public int getBackgroundColor() {
      return Color.WHITE;
   }
   
   public void onSplashEnd(){

   }
   
}
