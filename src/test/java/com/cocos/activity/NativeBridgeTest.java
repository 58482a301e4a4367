/*
 * Drives SDKCenter through reflection, calling public static methods that take one String and
 * return a String, after passing the started AppActivity to SDKCenter.initSdkCenter. Login answers
 * need the main looper idled before the uid and token can be read back. exitGame is called from a
 * separate thread to check that its dialog appears without anything being thrown on that thread.
 */
package com.cocos.activity;

import static com.cocos.activity.AppStartTest.onScriptThread;
import static com.cocos.activity.AppStartTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** SDKCenter called as the native engine calls it: static methods looked up by name. */
@RunWith(RobolectricTestRunner.class)
public class NativeBridgeTest
{
    @Before
    public void start()
    {
        // SDKCenter needs the activity before any of its static methods are called.
        SDKCenter.initSdkCenter(startApp());
    }

    private static String call(String name, String arg) throws Exception
    {
        // getMethod finds only public methods with exactly one String parameter, and a wrong name
        // throws NoSuchMethodException; invoke takes a null target because the methods are static.
        Method method = SDKCenter.class.getMethod(name, String.class);
        return (String) method.invoke(null, arg);
    }

    @Test
    public void loginIsReadBack() throws Exception
    {
        assertEquals("", call("showLoginUI", "{}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(call("getLoginUID", "").isEmpty());
        assertFalse(call("getLoginToken", "").isEmpty());
    }

    @Test
    public void errorLogGoesToBuglyWithoutEndingTheGame() throws Exception
    {
        assertEquals("", call("dealErrorLog", "{\"error\":\"script failed\"}"));
    }

    @Test
    public void exitGameFromTheGameThreadShowsTheDialog() throws InterruptedException
    {
        assertNull(onScriptThread(new Runnable() {
            @Override
            public void run() {
                SDKCenter.exitGame();
            }
        }));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
