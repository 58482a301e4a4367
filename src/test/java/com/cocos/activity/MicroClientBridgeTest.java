/*
 * Exercises the calls the page can make on the SDKCenter_MC object that AppActivity registers,
 * each test on a freshly started app. Each test calls the bridge directly, idles the main looper
 * where an answer is posted, and reads the result back. Results are read from the bridge's getters
 * and static fields, the last javascript: URL loaded into the WebView, Bugly's user data, the log,
 * dialogs or started intents. Payment is expected to be answered unpaid on the UI thread, and bad
 * JSON input to surface as JSONException in the caller.
 */
package com.cocos.activity;

import static com.cocos.activity.AppStartTest.logged;
import static com.cocos.activity.AppStartTest.pageInterface;
import static com.cocos.activity.AppStartTest.onScriptThread;
import static com.cocos.activity.AppStartTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.telmefen.data.BLPayNotifier;
import org.telmefen.sdk.BLSDK;

@RunWith(RobolectricTestRunner.class)
public class MicroClientBridgeTest
{
    /**
     * An order JSON left open after its last comma, so each test appends its own sdk_product_id
     * field, or none, plus the closing brace; amount is the string "6".
     */
    private static final String ORDER = "{\"order_id\":\"o1\",\"product_id\":\"p1\",\"product_name\":\"gems\","
            + "\"product_desc\":\"\",\"serv_id\":\"s1\",\"server_name\":\"one\",\"rid\":\"r1\",\"role_name\":\"hero\","
            + "\"lv\":\"3\",\"vip_lv\":\"0\",\"amount\":\"6\",\"gold_num\":\"60\",\"product_type\":\"1\",";

    private AppActivity app;
    private SDKCenter_MC page;

    @Before
    public void start()
    {
        // Every test starts from a new app and the bridge object read back from its WebView.
        app = startApp();
        page = pageInterface();
        // The micro-client build starts SDKCenter_MC only.
        SDKCenter.sActivity = null;
    }

    private String lastJs()
    {
        // The bridge answers the page by loading javascript: URLs, so the last loaded URL is the
        // most recent call made into the page.
        return shadowOf((android.webkit.WebView) SDKCenter_MC.sWebView.getView()).getLastLoadedUrl();
    }

    private static void idle()
    {
        // Runs what has been posted to the main looper; calls whose answer is posted need this
        // before their result is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginReachesThePageAndLogoutClearsIt()
    {
        page.showLoginUI("{}");
        idle();
        // The uid and token are not fixed in the test, so the expected script call is built from
        // whatever values the bridge reports.
        String uid = page.getLoginUID("");
        String token = page.getLoginToken("");
        assertFalse(uid.isEmpty());
        assertFalse(token.isEmpty());
        assertEquals("javascript:window.gSdkCenter.notifyLoginSuccess(\"" + uid + "\",\"" + token + "\")", lastJs());

        page.logout("{}");
        idle();
        // After logout both getters give empty strings, not null.
        assertEquals("", page.getLoginUID(""));
        assertEquals("", page.getLoginToken(""));
        assertEquals("javascript:window.gSdkCenter.notifyLogOut()", lastJs());
    }

    @Test
    public void payUsesTheSdkProductIdOrElseTheProductIdAndIsAnsweredUnpaid() throws JSONException
    {
        // The answer lands in a one-element array; onFailed also records whether it ran on the
        // main thread, so one string shows both outcome and thread.
        final String[] answer = new String[1];
        BLSDK.getInstance().setPayNotifier(new BLPayNotifier() {
            @Override
            public void onSuccess(String orderID, String channelOrderID, String extrasParams) {
                answer[0] = "paid";
            }

            @Override
            public void onFailed(String orderID, String requestString, String errorString) {
                answer[0] = Looper.myLooper() == Looper.getMainLooper() ? "unpaid on UI thread" : "unpaid";
            }

            @Override
            public void onCancel(String orderID) {
                answer[0] = "cancelled";
            }
        });
        // An empty sdk_product_id falls back to product_id, so the goods id becomes p1, and amount
        // "6" is read as exactly 6.0.
        page.payForProduct(ORDER + "\"sdk_product_id\":\"\"}");
        idle();
        assertEquals("p1", SDKCenter_MC.s_orderInfo.getGoodsID());
        assertEquals("o1", SDKCenter_MC.s_orderInfo.getCpOrderID());
        assertEquals(6.0, SDKCenter_MC.s_orderInfo.getAmount(), 0);
        assertEquals("unpaid on UI thread", answer[0]);

        // A non-empty sdk_product_id wins over product_id, giving goods id sdk1.
        page.payForProduct(ORDER + "\"sdk_product_id\":\"sdk1\"}");
        idle();
        assertEquals("sdk1", SDKCenter_MC.s_orderInfo.getGoodsID());
        try
        {
            // With the field absent, payForProduct throws JSONException instead of falling back,
            // so the page must always send sdk_product_id, even empty.
            page.payForProduct(ORDER + "}");
            fail("sdk_product_id is missing");
        }
        catch (JSONException expected)
        {
        }
    }

    @Test
    public void roleInfoGoesToQuickSdkAndBugly() throws JSONException
    {
        String role = "{\"serv_id\":\"s9\",\"server_name\":\"nine\",\"role_name\":\"hero\",\"rid\":\"r9\","
                + "\"lv\":\"12\",\"vip_lv\":\"1\",\"create_time\":\"100\",\"type\":";
        // type "0" is expected to report a newly created role and "1" an existing one; the role id
        // and level appear in the log line.
        page.setUserInfo(role + "\"0\"}");
        assertTrue(logged("QuickSDK", "role r9 level 12 isCreate true"));
        page.setUserInfo(role + "\"1\"}");
        assertTrue(logged("QuickSDK", "role r9 level 12 isCreate false"));
        // Bugly gets the role id as its user id, and rid, lv and server_id as string user data.
        assertEquals("r9", CrashReport.getUserId());
        assertEquals("r9", CrashReport.getUserData(app, "rid"));
        assertEquals("12", CrashReport.getUserData(app, "lv"));
        assertEquals("s9", CrashReport.getUserData(app, "server_id"));
    }

    @Test
    public void sceneTagGoesToBugly() throws JSONException
    {
        // uiid arrives as the string "17" and must reach Bugly as the integer scene tag 17.
        page.setOpenedUIID("{\"uiid\":\"17\"}");
        assertEquals(17, CrashReport.getUserSceneTagId(app));
    }

    @Test
    public void netTypeIsOneOnWifiOnly()
    {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only an active Wi-Fi network gives "1"; a mobile network, or no active network at all,
        // gives "0", so a null network info must not throw.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("1", page.getNetType());
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("0", page.getNetType());
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("0", page.getNetType());
    }

    @Test
    public void languageIsCnTwOrTheLanguageCode()
    {
        // The default locale is process-wide, so it is restored in finally to keep later tests
        // unaffected.
        Locale before = Locale.getDefault();
        try
        {
            // Both Chinese locales have language zh and differ only by country, CN or TW; they are
            // expected as cn and tw, while France gives its bare language code fr.
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
            assertEquals("cn", page.getLocalLanguage());
            Locale.setDefault(Locale.TRADITIONAL_CHINESE);
            assertEquals("tw", page.getLocalLanguage());
            Locale.setDefault(Locale.FRANCE);
            assertEquals("fr", page.getLocalLanguage());
        }
        finally
        {
            Locale.setDefault(before);
        }
    }

    @Test
    public void openUrlStartsAViewIntent()
    {
        // The URL is expected in an ACTION_VIEW intent started from the activity; Robolectric
        // records it rather than opening anything.
        page.openUrl("https://example.org/forum");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/forum", intent.getDataString());
    }

    @Test
    public void callFunctionChecksJson() throws JSONException
    {
        // Valid JSON gives an empty string for func_type 1, while text that is not JSON lets
        // JSONException reach the caller.
        assertEquals("", page.callFunction("{\"func_type\":1}"));
        try
        {
            page.callFunction("not json");
            fail("text that is not JSON");
        }
        catch (JSONException expected)
        {
        }
    }

    @Test
    public void exitGameFromTheScriptThreadShowsTheDialog() throws InterruptedException
    {
        // exitGame runs off the main thread as the script would; null means nothing threw there,
        // so the dialog work must be handed to the main thread, since building a dialog on a
        // thread without a Looper throws.
        assertNull(onScriptThread(new Runnable() {
            @Override
            public void run() {
                page.exitGame();
            }
        }));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("注意", shadowOf(dialog).getTitle().toString());
        assertEquals("确定要退出吗？", shadowOf(dialog).getMessage().toString());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The negative button dismisses the dialog and the activity keeps running; the positive
        // button is only checked for its label.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(app.isFinishing());
    }

    @Test
    public void assetsAndErrorLog() throws JSONException
    {
        // getJson reads an asset by name and gives null for a missing one rather than throwing;
        // the contains check depends on the exact spacing in blchannel.json.
        assertTrue(SDKCenter_MC.getJson("blchannel.json").contains("\"channel_type\": 1"));
        assertNull(SDKCenter_MC.getJson("missing.json"));
        // The page receives an empty string back from error reporting.
        assertEquals("", page.dealErrorLog("{\"error\":\"boom\"}"));
    }
}
