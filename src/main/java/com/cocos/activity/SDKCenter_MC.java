/*
 * Serves the same bridge for a game loaded in a Tencent X5 WebView. The bridge methods are
 * instance methods annotated @JavascriptInterface so page script can call them, while all state
 * stays in static fields. initSdkCenter stores the Activity and WebView, registers the init,
 * login, logout, pay and exit notifiers, and only then initializes the SDK. runJs loads a
 * javascript: URL into sWebView, which is how login and logout results reach window.gSdkCenter in
 * the page. Login, logout, pay and exit work is posted to the UI thread with runOnUiThread.
 */
package com.cocos.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import org.telmefen.data.BLExitNotifier;
import org.telmefen.data.BLGameRoleInfo;
import org.telmefen.data.BLInitNotifier;
import org.telmefen.data.BLLoginNotifier;
import org.telmefen.data.BLLogoutNotifier;
import org.telmefen.data.BLOrderInfo;
import org.telmefen.data.BLPayNotifier;
import org.telmefen.data.BLUserInfo;
import org.telmefen.sdk.BLExtend;
import org.telmefen.sdk.BLPay;
import org.telmefen.sdk.BLSDK;
import org.telmefen.sdk.BLUser;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与SDKCenter类似，方法带@JavascriptInterface注解，用于使用WebView加载网页的方式。
 */
public class SDKCenter_MC
{
    /**
     * Both are set only by initSdkCenter; methods that use them throw NullPointerException if it
     * has not run.
     */
    public static Activity sActivity;
    public static WebView sWebView;

    /**
     * Null until the first successful login, and empty strings after a successful logout.
     */
    public static String sLoginToken;
    public static String sLoginUID;

    /**
     * The latest role and order from payForProduct; the posted pay runnable reads these fields
     * when it executes, not the values of the call that posted it.
     */
    public static BLGameRoleInfo s_roleInfo;
    public static BLOrderInfo s_orderInfo;


    /**
     * A JSONException from malformed input passes out of every bridge method that parses through
     * this.
     */
    public static JSONObject jsonStrToJsonObj(String jsonStr) throws JSONException
    {
       return new JSONObject(jsonStr);
    }

    /**
     * Loading a javascript: URL runs its script in the page currently shown by sWebView.
     */
    public static void runJs(String str)
    {

        sWebView.loadUrl(str);

    }

    private static String jsString(String value)
    {
        return JSONObject.quote(String.valueOf(value)).replace("%", "\\u0025");
    }

    /**
     * Joins asset lines without separators, because readLine drops terminators; returns null if
     * the asset is missing or unreadable.
     */
    public static String getJson(String fileName) {

        StringBuilder sb = new StringBuilder();
        AssetManager am = sActivity.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            String line;
            while((line = bf.readLine())!=null){
                sb.append(line);
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  null;
    }

    /**
     * Must run once before the page calls any bridge method, with the WebView that will receive
     * login and logout notifications.
     */
    public static void initSdkCenter(final Activity acti, WebView webview)
    {
        sActivity = acti;
        sWebView = webview;

        initShareSdk();
        //设置初始化回调
        BLSDK.getInstance().setInitNotifier(new BLInitNotifier() {
            @Override
            public void onSuccess() {
                Log.v("DEBUG", "初始化成功");

            }

            @Override
            public void onFailed(String code, String message) {
                Log.v("DEBUG", "初始化失败 ： " + code+message);
            }
        });

        //设置登录回调
        BLSDK.getInstance().setLoginNotifier(new BLLoginNotifier() {
            @Override
            public void onSuccess(BLUserInfo userInfo) {
                // Stored before the script is notified, so calls to getLoginToken/getLoginUID made
                // from the page's handler see the new values.
                sLoginToken = userInfo.getToken();
                sLoginUID = userInfo.getUserId();

                // E.g. UID 7 and token x gives
                // javascript:window.gSdkCenter.notifyLoginSuccess("7","x").
                String js = String.format("javascript:window.gSdkCenter.notifyLoginSuccess(%s,%s)", jsString(sLoginUID), jsString(sLoginToken));
                runJs(js);

            }

            @Override
            public void onFailed(String code, String message) {
                Log.v("DEBUG", code + "1231312" + message);

            }

            @Override
            public void onCancel() {
                Log.v("DEBUG", "onCancel");
            }
        });



        //设置登出回调
        BLSDK.getInstance().setLogoutNotifier(new BLLogoutNotifier() {
            @Override
            public void onSuccess() {
                // Cleared to empty strings, not null, so the page's getters return "" after
                // logout.
                sLoginToken = "";
                sLoginUID = "";
                runJs("javascript:window.gSdkCenter.notifyLogOut()");

            }

            @Override
            public void onFailed(String error_id, String message) {
            }
        });

        //设置支付回调
        BLSDK.getInstance().setPayNotifier(new BLPayNotifier() {
            @Override
            public void onSuccess(String transactionIdentifier, String productIdentifier, String receipt) {

            }

            @Override
            public void onFailed(String transactionIdentifier, String errorDescription, String error_id) {
            }

            @Override
            public void onCancel(String message) {
            }
        });

        //设置退出回调
        BLSDK.getInstance().setExitNotifier(new BLExitNotifier() {
            @Override
            public void onSuccess() {
                // Goes to the home screen, finishes the Activity and ends the process.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                sActivity.startActivity(intent);
                sActivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onFailed(String error_id, String errorDescription) {

            }
        });

        // Runs after every notifier above is registered, so the init notifier is in place before
        // init reports its result.
        BLSDK.getInstance().init(sActivity, null, null);

    }

    /**
     * jsonStr is ignored; the SDK value is turned into text by concatenation with "".
     */
    @JavascriptInterface
    public String getIsUseSDKLogin(String jsonStr)
    {
        return "" + BLExtend.getInstance().getIsUseSDKLogin();
    }

    @JavascriptInterface
    public String getPackageTypeID(String jsonStr)
    {
        return "" + BLExtend.getInstance().getChannelType();
    }


    @JavascriptInterface
    public String getLoginType(String jsonStr)
    {
        return "" + BLExtend.getInstance().getLoginType();
    }

    /**
     * Requires a "uiid" key holding integer text; otherwise JSONException or NumberFormatException
     * is thrown to the caller.
     */
    @JavascriptInterface
    public String setOpenedUIID(String jsonStr) throws JSONException
    {
        JSONObject jsonObj = SDKCenter_MC.jsonStrToJsonObj(jsonStr);
        String uiid = jsonObj.getString("uiid");
        CrashReport.setUserSceneTag(sActivity, Integer.parseInt(uiid));
        return "";
    }

    /**
     * Returns "" immediately; the login result arrives later through notifyLoginSuccess in the
     * page.
     */
    @JavascriptInterface
    public String  showLoginUI(final String jsonStr)
    {
        sActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                BLUser.getInstance().login(sActivity,jsonStr);
            }
        });

        return("");
    }


    @JavascriptInterface
    public String logout(final String jsonStr)
    {
        sActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                BLUser.getInstance().logout(sActivity);
            }
        });

        return("");
    }

    /**
     * Null before any login, "" after a logout.
     */
    @JavascriptInterface
    public String getLoginToken(final String jsonStr)
    {
        return  sLoginToken;
    }

    @JavascriptInterface
    public String getLoginUID(final String jsonStr)
    {
        return  sLoginUID;
    }

    /**
     * All fifteen keys read below are required; a missing one, including the discarded
     * product_desc, gold_num and product_type, throws JSONException before any SDK call.
     */
    @JavascriptInterface
    public String payForProduct(String jsonStr) throws JSONException
    {
        JSONObject jsonObj = SDKCenter_MC.jsonStrToJsonObj(jsonStr);

        String sdk_product_id = jsonObj.getString("sdk_product_id");
        String order_id = jsonObj.getString("order_id");
        String product_id =jsonObj.getString("product_id");//商品ID
        String product_name = jsonObj.getString("product_name");//商品名
        jsonObj.getString("product_desc");
        String serv_id = jsonObj.getString("serv_id");//服务器ID
        String server_name = jsonObj.getString("server_name");
        String rid = jsonObj.getString("rid");//角色ID
        String role_name = jsonObj.getString("role_name");
        String lv = jsonObj.getString("lv");
        String vip_lv = jsonObj.getString("vip_lv");
        // Must be integer text because of the parseInt below; "12.5" throws NumberFormatException.
        String amount = jsonObj.getString("amount");
        jsonObj.getString("gold_num");
        jsonObj.getString("product_type");
        // Same value as order_id, which is also passed as the extras parameter.
        String cp_transaction_id = jsonObj.getString("order_id");//cp_transaction_id和order_id取值相同
        //sdk_product_id为空时使用product_id
        String productid = null;

        // An empty sdk_product_id falls back to product_id; e.g. "" and "2002" give goods ID
        // "2002", while "sku_a" and "2002" give "sku_a".
        if (sdk_product_id == null || sdk_product_id.equals(""))
        {
            productid = product_id;
        }
        else
        {
            productid = sdk_product_id;
        }

        BLGameRoleInfo roleInfo = new BLGameRoleInfo();
        roleInfo.setServerID(serv_id);
        roleInfo.setServerName(server_name);
        roleInfo.setGameRoleName(role_name);
        roleInfo.setGameRoleID(rid);
        roleInfo.setGameUserLevel(lv);
        roleInfo.setVipLevel(vip_lv);
        // Balance and party name are always the literal text "none".
        roleInfo.setGameBalance("none");
        roleInfo.setPartyName("none");

        s_roleInfo = roleInfo;

        BLOrderInfo orderInfo = new BLOrderInfo();
        orderInfo.setCpOrderID(cp_transaction_id);

        orderInfo.setGoodsName(product_name);
        // Quantity is always one; amount goes through unchanged as an int.
        orderInfo.setCount(1);
        orderInfo.setAmount(Integer.parseInt(amount));
        orderInfo.setGoodsID(productid);
        orderInfo.setExtrasParams(order_id);

        s_orderInfo = orderInfo;

        // The SDK pay screen is opened on the UI thread; this method returns "" before payment
        // completes.
        sActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                BLPay.getInstance().pay(sActivity, s_orderInfo, s_roleInfo);
            }
        });
        return "";
    }

    /**
     * Sends the role to the SDK and attaches role ID, level and server to Bugly reports; all eight
     * keys are required.
     */
    @JavascriptInterface
    public String setUserInfo(String jsonStr) throws JSONException
    {
        JSONObject jsonObj = SDKCenter_MC.jsonStrToJsonObj(jsonStr);
        //新增或更新有几个字段，新角色要发送的数据如下：
        String serv_id = jsonObj.getString("serv_id");//服务器ID
        String server_name = jsonObj.getString("server_name");
        String role_name = jsonObj.getString("role_name");
        String rid = jsonObj.getString("rid");//角色ID
        String lv = jsonObj.getString("lv");
        String vip_lv = jsonObj.getString("vip_lv");
        String create_time = jsonObj.getString("create_time");
        String type = jsonObj.getString("type");

        BLGameRoleInfo roleInfo = new BLGameRoleInfo();
        roleInfo.setServerID(serv_id);
        roleInfo.setServerName(server_name);
        roleInfo.setGameRoleName(role_name);
        roleInfo.setGameRoleID(rid);
        roleInfo.setGameUserLevel(lv);
        roleInfo.setVipLevel(vip_lv);
        roleInfo.setGameBalance("none");
        roleInfo.setPartyName("none");
        roleInfo.setRoleCreateTime(create_time);

        // The flag is true only when type is exactly "0"; any other text, such as "1" or "00",
        // gives false.
        BLUser.getInstance().setGameRoleInfo(sActivity, roleInfo, type.equals("0"));

        // Later crash reports from this process carry this role ID and the three user-data
        // entries.
        CrashReport.setUserId(rid);
        CrashReport.putUserData(sActivity, "rid", rid);
        CrashReport.putUserData(sActivity, "lv", lv);
        CrashReport.putUserData(sActivity, "server_id", serv_id);
        return "";
    }

    @JavascriptInterface
    public String getDeviceID()
    {
        return  "";
    }

    /**
     * "1" only when the active network is Wi-Fi; no active network or any other network type gives
     * "0".
     */
    @JavascriptInterface
    public String getNetType()// 0 非wifi, 1 wifi
    {
        ConnectivityManager manager=(ConnectivityManager)sActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=manager.getActiveNetworkInfo();
        if(networkInfo==null)
            return "0";
        if(networkInfo.getType()==ConnectivityManager.TYPE_WIFI)
        {
            return "1";
        }
        else {
            return "0";
        }
    }

    /**
     * E.g. zh-CN gives "cn", zh-HK gives "tw", zh with no country gives "tw", and fr-FR gives
     * "fr".
     */
    @JavascriptInterface
    public String getLocalLanguage()
    {
        String country = Locale.getDefault().getCountry();
        String languageCode  = Locale.getDefault().getLanguage();

        // 非CN地区的中文返回tw
        if (languageCode.compareTo("zh") == 0 && country.compareTo("CN") != 0)
            return "tw";
        if (languageCode.compareTo("zh") == 0)
            return "cn";

        return languageCode;
    }

    /**
     * Opens the URL in an external viewer; if no app handles it, ActivityNotFoundException is
     * thrown to the caller.
     */
    @JavascriptInterface
    public String openUrl(String url)
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        sActivity.startActivity(intent);
        return "";
    }

    /**
     * Parsing only rejects malformed JSON early; the SDK receives the original string.
     */
    @JavascriptInterface
    public String callFunction(String jsonStr) throws JSONException
    {
        // 校验JSON格式
        SDKCenter_MC.jsonStrToJsonObj(jsonStr);
        return BLExtend.getInstance().callFunction(sActivity, jsonStr);
    }

    /**
     * Defers to the SDK exit flow when the SDK shows its own dialog, whose exit notifier closes
     * the app; otherwise a local dialog asks for confirmation, and OK performs the
     * home-finish-kill sequence. Returns "" before the user answers.
     */
    @JavascriptInterface
    public String exitGame()
    {
        sActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
        //退出确认弹窗
        if (BLSDK.getInstance().isShowExitDialog()){
            BLSDK.getInstance().exit(sActivity);
        }else{
            new AlertDialog.Builder(sActivity).setTitle("注意").setMessage("确定要退出吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            sActivity.startActivity(intent);
                            sActivity.finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).show();
        }
            }
        });
        return "";
    }

	public static void initShareSdk()
	{
	}
	@JavascriptInterface
	public String showSplash(final String jsonStr){
		return "";
	}
	@JavascriptInterface
	public String shareMessage(String shareType, String statusContent, String title, String pictureType, final String picturePath) {
		return  "";
	}
	@JavascriptInterface
	public String dealErrorLog(String jsonStr) throws JSONException {

		return "";
	}
	@JavascriptInterface
	public String setApptoreCallbackUrl(String orderid)
	{
		return "";
	}
	@JavascriptInterface
	public String gotoDiscuss(int nType)
	{
		return "";
	}
	@JavascriptInterface
	public String inviteFriend(String title, String url) {
		return  "";
	}
}
