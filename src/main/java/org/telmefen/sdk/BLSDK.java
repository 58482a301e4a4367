/*
 * Bridges the game to QuickSDK through a lazily created singleton. init keeps the activity,
 * registers one adapter per QuickSDK notifier, then starts the SDK. Each adapter turns an SDK
 * callback into a call on the game's matching BL notifier, converting UserInfo to BLUserInfo for
 * login and account switch. The game sets its notifiers through the setters and forwards its
 * Activity lifecycle events through the on* methods, which pass straight to Sdk.
 */
package org.telmefen.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.telmefen.data.BLExitNotifier;
import org.telmefen.data.BLInitNotifier;
import org.telmefen.data.BLLoginNotifier;
import org.telmefen.data.BLLogoutNotifier;
import org.telmefen.data.BLPayNotifier;
import org.telmefen.data.BLUserInfo;

/**
 * sdk相关管理类：如初始化 、监听Activity生命周期等等
 * 
 */
public class BLSDK {
	private static BLSDK sBlSDK = null;
	/**
	 * Set by init before the adapters are registered. The pay adapters read it when a result
	 * arrives, to post onto that activity's UI thread.
	 */
	private Activity mActivity = null;

	private BLSDK() {

	}

	public static BLSDK getInstance() {
		if (null == sBlSDK) {
			sBlSDK = new BLSDK();
		}

		return sBlSDK;
	}

	/**
	 * Game-side listeners, null until their setter is called. The adapters call them without a
	 * null check, so each must be set before QuickSDK can fire the matching event.
	 */
	private BLInitNotifier mBLInitNotifier = null;
	private BLLoginNotifier mBLLoginNotifier = null;
	private BLLogoutNotifier mBLLogoutNotifier = null;
	private BLPayNotifier mBLPayNotifier = null;
	private BLExitNotifier mBLExitNotifier = null;

	/**
	 * The keys handed to Sdk are read from BLExtend, so BLExtend.init must already have loaded
	 * blchannel.json; otherwise the empty defaults are used.
	 */
	public void init(Activity activity, String key1, String key2) {
		mActivity = activity;
		// Adapters are registered before Sdk init, so an init callback fired during or after that
		// call finds its adapter in place.
		initQkNotifiers(activity);
		// Logs only whether each key is non-empty, never the key value.
		Log.v("Debug", "key 1 set: " + !BLExtend.getInstance().getKey1().isEmpty());
		Log.v("Debug", "key 2 set: " + !BLExtend.getInstance().getKey2().isEmpty());
		Sdk.getInstance().init(activity, BLExtend.getInstance().getKey1(),
				BLExtend.getInstance().getKey2());
	}

	private void initQkNotifiers(Activity activity) {
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

			@Override
			public void onSuccess() {
				// Adapters reach the notifiers through sBlSDK, the only instance the private
				// constructor allows.
				sBlSDK.getInitNotifier().onSuccess();
			}

			@Override
			public void onFailed(String message, String trace) {
				sBlSDK.getInitNotifier().onFailed(message, trace);
			}
		}).setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo sdkUserInfo) {
				// Only the UID and the token are carried over into BLUserInfo.
				BLUserInfo userInfo = new BLUserInfo();
				userInfo.setUserId(sdkUserInfo.getUID());
				userInfo.setToken(sdkUserInfo.getToken());

				sBlSDK.getLoginNotifier().onSuccess(userInfo);
			}

			@Override
			public void onFailed(String message, String trace) {
				sBlSDK.getLoginNotifier().onFailed(message, trace);
			}

			@Override
			public void onCancel() {
				sBlSDK.getLoginNotifier().onCancel();
			}
		}).setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {
				sBlSDK.getLogoutNotifier().onSuccess();
			}

			@Override
			public void onFailed(String message, String trace) {
				sBlSDK.getLogoutNotifier().onFailed(message, trace);
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(UserInfo sdkUserInfo) {
				BLUserInfo userInfo = new BLUserInfo();
				userInfo.setUserId(sdkUserInfo.getUID());
				userInfo.setToken(sdkUserInfo.getToken());

				// A successful account switch reaches the game as a fresh login on the login
				// notifier. Switch failure and cancel are not forwarded.
				sBlSDK.getLoginNotifier().onSuccess(userInfo);
			}

			@Override
			public void onFailed(String message, String trace) {

			}

			@Override
			public void onCancel() {

			}
		}).setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String orderID, String channelOrderID, String extrasParams) {
				// Pay results are posted to the UI thread with the SDK's arguments.
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						sBlSDK.getPayNotifier().onSuccess(orderID, channelOrderID, extrasParams);
					}
				});
			}

			@Override
			public void onFailed(String orderID, String message, String trace) {
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						sBlSDK.getPayNotifier().onFailed(orderID, message, trace);
					}
				});
			}

			@Override
			public void onCancel(String orderID) {
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						sBlSDK.getPayNotifier().onCancel(orderID);
					}
				});
			}
		}).setExitNotifier(new ExitNotifier() {

			@Override
			public void onSuccess() {
				sBlSDK.getExitNotifier().onSuccess();
			}

			@Override
			public void onFailed(String message, String trace) {
				sBlSDK.getExitNotifier().onFailed(message, trace);
			}
		});
	}

	/**
	 * 注销
	 */
	public void logout(Activity activity) {
		User.getInstance().logout(activity);
	}

	public void exit(Activity activity) {
		Sdk.getInstance().exit(activity);
	}

	/**
	 * 是否显示sdk自带的退出界面. false: 不显示 true: 显示
	 */
	public boolean isShowExitDialog() {
		// Answered by QuickSDK; true means the SDK's own exit dialog is shown.
		return QuickSDK.getInstance().isShowExitDialog();
	}

	/**
	 * Each lifecycle method forwards unchanged to Sdk. The host Activity has to call them from its
	 * matching callbacks for the SDK to track its state.
	 */
	public void onCreate(Activity activity) {
		Sdk.getInstance().onCreate(activity);
	}

	public void onStart(Activity activity) {
		Sdk.getInstance().onStart(activity);
	}

	public void onRestart(Activity activity) {
		Sdk.getInstance().onRestart(activity);
	}

	public void onPause(Activity activity) {
		Sdk.getInstance().onPause(activity);
	}

	public void onResume(Activity activity) {
		Sdk.getInstance().onResume(activity);
	}

	public void onStop(Activity activity) {
		Sdk.getInstance().onStop(activity);
	}

	public void onDestroy(Activity activity) {
		Sdk.getInstance().onDestroy(activity);
	}

	public void onNewIntent(Intent intent) {
		Sdk.getInstance().onNewIntent(intent);
	}

	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		Sdk.getInstance()
				.onActivityResult(activity, requestCode, resultCode, data);
	}

	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
	}

	/**
	 * Setters replace any earlier listener. A replacement takes effect on the next callback,
	 * because the adapters look the notifier up each time.
	 */
	public void setInitNotifier(BLInitNotifier notifier) {
		mBLInitNotifier = notifier;
	}

	public void setLoginNotifier(BLLoginNotifier notifier) {
		mBLLoginNotifier = notifier;
	}

	public void setLogoutNotifier(BLLogoutNotifier notifier) {
		mBLLogoutNotifier = notifier;
	}

	public void setPayNotifier(BLPayNotifier notifier) {
		mBLPayNotifier = notifier;
	}

	public void setExitNotifier(BLExitNotifier notifier) {
		mBLExitNotifier = notifier;
	}

	public BLInitNotifier getInitNotifier() {
		return mBLInitNotifier;
	}

	public BLLoginNotifier getLoginNotifier() {
		return mBLLoginNotifier;
	}

	public BLLogoutNotifier getLogoutNotifier() {
		return mBLLogoutNotifier;
	}

	public BLPayNotifier getPayNotifier() {
		return mBLPayNotifier;
	}

	public BLExitNotifier getExitNotifier() {
		return mBLExitNotifier;
	}

}
