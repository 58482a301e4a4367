/*
 * Hosts the game's page in a WebView with JavaScript turned on, and wires the page, the bridge
 * object and the BLSDK singleton together in onCreate. Each other callback overridden here
 * (lifecycle, new intent, activity result, permission result) first lets the framework run and
 * then passes the same call to BLSDK, so the SDK sees the activity's life in order. In onCreate
 * the bridge is registered and handed the WebView before the page is loaded.
 */
package com.cocos.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebView;

import org.telmefen.sdk.BLSDK;

/**
 * 微端游戏界面：X5 WebView加载游戏网页，SDKCenter_MC作为JS接口
 */
public class AppActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Crash reporting starts before anything else, so failures in the rest of setup are
        // recorded; it takes the application context, which outlives this activity.
        CrashReport.initCrashReport(getApplicationContext());

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Registration must come before loadUrl, because the object is exposed to pages loaded
        // afterwards, where script finds it under the name SDKCenter.
        webView.addJavascriptInterface(new SDKCenter_MC(), "SDKCenter");
        setContentView(webView);

        // The bridge gets this activity and the same WebView the page runs in; the tests read that
        // view back as SDKCenter_MC.sWebView.
        SDKCenter_MC.initSdkCenter(this, webView);
        BLSDK.getInstance().onCreate(this);
        // The page loads last, once the bridge and BLSDK are set up, so script that calls the
        // bridge at once finds both ready.
        webView.loadUrl("file:///android_asset/index.html");
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        BLSDK.getInstance().onStart(this);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        BLSDK.getInstance().onRestart(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        BLSDK.getInstance().onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        BLSDK.getInstance().onPause(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        BLSDK.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        BLSDK.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        BLSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        BLSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BLSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
