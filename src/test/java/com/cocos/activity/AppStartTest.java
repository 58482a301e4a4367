/*
 * Robolectric tests of app start-up whose static helpers the other test classes share. startApp
 * builds the splash from the launcher intent, advances the main looper past the splash, checks the
 * intent it fired and builds AppActivity from that intent. pageInterface reads the bridge object
 * back from the platform WebView. The tests check that start-up registers the bridge, stores the
 * product code and key and logs a successful init. They also check that an empty key makes init
 * and then login fail without changing the stored uid, and that the channel settings come back as
 * the strings shown.
 */
package com.cocos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.telmefen.sdk.BLExtend;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
    /** Starts the app from the launcher intent and goes past the splash into the game activity. */
    public static AppActivity startApp()
    {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Advances Robolectric's virtual clock by five seconds, running any delayed callbacks the
        // splash posted, so its end and the start of the next activity happen without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Robolectric records the intent passed to startActivity instead of launching it; if the
        // splash had not ended this is null and the next line fails.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The game activity is built by hand from the captured intent, since the recorded start
        // never created it.
        AppActivity app = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        // Runs whatever onCreate posted to the main looper, so results delivered later, such as
        // the init log line, exist when callers check them.
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    /** The interface object that AppActivity registered on its WebView, as the page reaches it. */
    static SDKCenter_MC pageInterface()
    {
        // getView gives the underlying platform WebView, whose Robolectric shadow keeps the
        // objects passed to addJavascriptInterface by name.
        android.webkit.WebView system = (android.webkit.WebView) SDKCenter_MC.sWebView.getView();
        return (SDKCenter_MC) shadowOf(system).getJavascriptInterface("SDKCenter");
    }

    /** Runs a call on a thread of its own, as the game's script thread does; returns what it threw. */
    static Throwable onScriptThread(Runnable call) throws InterruptedException
    {
        // A one-element array lets the anonymous handler pass the throwable out, since a captured
        // local must be effectively final.
        final Throwable[] thrown = new Throwable[1];
        Thread script = new Thread(call);
        script.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                thrown[0] = throwable;
            }
        });
        script.start();
        // join waits for the call to end and makes the handler's write visible here; idling
        // afterwards runs any work the call handed to the main thread before the result is read.
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
        return thrown[0];
    }

    static boolean logged(String tag, String text)
    {
        // Matches by substring anywhere in the message, over each entry logged under the tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
        {
            if (item.msg.contains(text))
            {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launcherOpensTheGameWithTheBridgeAndInitialisesQuickSdk()
    {
        startApp();
        assertNotNull(pageInterface());
        assertEquals("PRODUCT_CODE", BLExtend.getInstance().getKey1());
        assertEquals("PRODUCT_KEY", BLExtend.getInstance().getKey2());
        assertTrue(logged("DEBUG", "初始化成功"));
    }

    @Test
    public void withEmptyKeysInitFailsAndLoginFails()
    {
        AppActivity app = startApp();
        // Only the first key is cleared, then initSdkCenter is called again by hand to repeat
        // initialisation with it.
        BLExtend.getInstance().setKey1("");
        SDKCenter_MC.initSdkCenter(app, SDKCenter_MC.sWebView);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("DEBUG", "初始化失败"));

        // Saved so the check below can show that a failed login leaves the stored uid unchanged.
        String uid = SDKCenter_MC.sLoginUID;
        pageInterface().showLoginUI("{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("DEBUG", "1231312"));
        assertEquals(uid, SDKCenter_MC.sLoginUID);
    }

    @Test
    public void channelSettingsComeFromBlchannelJson()
    {
        startApp();
        SDKCenter_MC page = pageInterface();
        // The page passes an argument string even to these getters; here it is empty.
        assertEquals("true", page.getIsUseSDKLogin(""));
        assertEquals("1", page.getPackageTypeID(""));
        assertEquals("0", page.getLoginType(""));
    }
}
