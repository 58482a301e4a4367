/*
 * Opens AppActivity when the splash ends and finishes itself, so Back cannot return to it.
 */
package com.cocos.activity;

import android.content.Intent;

import org.telmefen.sdk.BLSplashActivity;

/**
 * 启动闪屏，结束后进入游戏
 */
public class SplashActivity extends BLSplashActivity
{
    @Override
    public void onSplashEnd()
    {
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }
}
