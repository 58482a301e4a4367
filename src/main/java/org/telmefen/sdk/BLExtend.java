/*
 * Holds channel settings read once from the blchannel.json asset and exposes them through a lazily
 * created singleton. init keeps the activity, reads the asset with getJson and copies seven JSON
 * fields in through the setters. Only a fully successful parse marks the config as loaded. While
 * nothing is loaded, getChannelType retries init with the kept activity, then adds the channel
 * type reported by QuickSDK's Extend. callFunction, getExtrasConfig and isFunctionSupported return
 * fixed defaults here.
 */
package org.telmefen.sdk;

import android.app.Activity;
import android.content.res.AssetManager;

import com.quicksdk.Extend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与运营打包平台交互的SDK
 *
 */
public class BLExtend {
   
   /**
    * Created by the first getInstance call and shared by every caller after that.
    */
   private static BLExtend sBLExtend = null;
   /**
    * Set only after all seven fields parse. While it is false, getChannelType calls init again on
    * every read.
    */
   private static Boolean s_isInit = false;
   /**
    * Kept statically so getChannelType can retry init later. It stays null until init gets a
    * non-null activity, and a retry with null returns at once.
    */
   private static Activity s_activity;
   
   /**
    * Used unchanged when the asset never loads; getChannelType then yields 1 plus Extend's value.
    */
   private int mChannelType = 1;
   private int mLoginType = 0;
   private boolean mIsUseSDKLogin = false;
   private boolean mIsUseSplash = false;
   private String mKey1 = "";
   private String mKey2 = "";
   private String mKey3 = "";
   
   private BLExtend(){
   
   }

   public static BLExtend getInstance(){
      if (null == sBLExtend) {
         sBLExtend = new BLExtend();
      }
      
      return sBLExtend;
   }
   
   /**
    * 初始化SDK,需要尽早调用
    * @param activity
    */
   public void init(Activity activity){
      if (null == activity) {
         return;
      }
      
      s_activity = activity;
      
      // A missing or unreadable asset yields null, which skips parsing and leaves every field at
      // its default.
      String json = getJson("blchannel.json", activity);
      if (null != json) {
         try {
            JSONObject jObject = new JSONObject(json);
            // Fields are applied in this order, so if a later key is missing, the earlier setters
            // have already taken effect while s_isInit stays false. For example, a file lacking
            // key3 still changes the channel type and keys 1 and 2.
            setChannelType(jObject.getInt("channel_type"));
            setIsUseSDKLogin(jObject.getBoolean("is_use_sdk_login"));
            setIsUseSplash(jObject.getBoolean("is_use_splash"));
            setLoginType(jObject.getInt("login_type"));
            setKey1(jObject.getString("key1"));
            setKey2(jObject.getString("key2"));
            setKey3(jObject.getString("key3"));
            
            s_isInit = true;
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
   }
   
   /**
    * 读取assets下的json文件
    * @param fileName
    * @param activity
    * @return
    */
   public static String getJson(String fileName, Activity activity) {
      StringBuilder stringBuilder = new StringBuilder();
      AssetManager assetManager = activity.getAssets();
      try (BufferedReader bf = new BufferedReader(new InputStreamReader(
               assetManager.open(fileName)))) {
         
         String line;
         // Lines are joined with their line breaks dropped. The JSON parser is unaffected because
         // breaks between tokens are only whitespace.
         while ((line = bf.readLine()) != null) {
            stringBuilder.append(line);
         }
      } catch (IOException e) {
         e.printStackTrace();
         return null;
      }
      return stringBuilder.toString();
   }
   
   public void setKey1(String key) {
      mKey1 = key;
   }
   public void setKey2(String key) {
      mKey2 = key;
   }
   public void setKey3(String key) {
      mKey3 = key;
   }
   
   public String getKey1() {
      return mKey1;
   }
   public String getKey2() {
      return mKey2;
   }
   public String getKey3() {
      return mKey3;
   }
   
   /**
    * 获取渠道号
    * @return
    */
   public int getChannelType() {
      if (!s_isInit) {
         init(s_activity);
      }
      // Example: channel_type 3 in the asset and 2 from Extend give 5.
      return (mChannelType + Extend.getInstance().getChannelType());
   }
   public void setChannelType(int channelType) {
      mChannelType = channelType;
   }

   /**
    * 获取登录类型
    * @return
    */
   public int getLoginType() {
      return mLoginType;
   }
   public void setLoginType(int loginType) {
      mLoginType = loginType;
   }
   
   /**
    * 获取是否使用SDK登录
    * @return
    */
   public boolean getIsUseSDKLogin() {
      return mIsUseSDKLogin;
   }
   public void setIsUseSDKLogin(boolean isUseSDKLogin) {
      mIsUseSDKLogin = isUseSDKLogin;
   }
   
   /**
    * 获取是否需要启用闪屏
    * @return
    */
   public boolean getIsUseSplash() {
      return mIsUseSplash;
   }
   public void setIsUseSplash(boolean isUseSplash) {
      mIsUseSplash = isUseSplash;
   }
   
   /**
    * 配置自定义事件
    * @param activity 上下文环境
    * @param paramJsonString json串，在子类中去做特殊处理
    * @return
    */
   public String callFunction(Activity activity, String paramJsonString) {
      
      String resultString = "";
      
      if (null != paramJsonString) {
         try {
            // 校验参数字段是否齐全，缺失时抛出JSONException
            JSONObject jObject = new JSONObject(paramJsonString);
            jObject.getInt("func_type");
            jObject.getString("title");
            jObject.getString("content");
            jObject.getString("url");
            jObject.getString("img");
            jObject.getString("titleUrl");
            jObject.getString("myContent");
            
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
      
      // Returns an empty string whether the fields validate or not; a missing field only prints a
      // stack trace.
      return resultString;
   }
   
   /**
    * 获取扩展配置，在子类中去做特殊处理
    * @param param
    */
   public String getExtrasConfig(String param) {
      return "";
   }
   
   /**
    * 判断接口是否支持，在子类中去实现
    * @param funcType
    * @return
    */
   public boolean isFunctionSupported(int funcType) {
      return false;
   }
}
