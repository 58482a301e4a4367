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
	 * Stored by init and used to post pay callbacks to the UI thread; it is null until init runs.
	 */
	private Activity sActivity = null;

	private BLSDK() {

	}

	public static BLSDK getInstance() {
		if (null == sBlSDK) {
			sBlSDK = new BLSDK();
		}

		return sBlSDK;
	}

	private BLInitNotifier mBLInitNotifier = null;
	private BLLoginNotifier mBLLoginNotifier = null;
	private BLLogoutNotifier mBLLogoutNotifier = null;
	private BLPayNotifier mBLPayNotifier = null;
	private BLExitNotifier mBLExitNotifier = null;

	/**
	 * The key1 and key2 parameters are not used; the keys come from BLExtend, so BLExtend.init
	 * must run first or empty keys reach the SDK.
	 */
	public void init(Activity activity, String key1, String key2) {
		sActivity = activity;
		// Notifiers are registered before Sdk.init so that the init result has a listener to
		// reach.
		initQkNotifiers(activity);
		// Logs only whether each key is set, never its value.
		Log.v("Debug", "key 1 set: " + !BLExtend.getInstance().getKey1().isEmpty());
		Log.v("Debug", "key 2 set: " + !BLExtend.getInstance().getKey2().isEmpty());
		Sdk.getInstance().init(activity, BLExtend.getInstance().getKey1(),
				BLExtend.getInstance().getKey2());
	}

	private void initQkNotifiers(Activity activity) {
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

			@Override
			public void onSuccess() {
				// Each callback forwards to the game's notifier; if the game never set one, the
				// call throws a NullPointerException.
				sBlSDK.getInitNotifier().onSuccess();
			}

			@Override
			public void onFailed(String arg0, String arg1) {
				sBlSDK.getInitNotifier().onFailed(arg0, arg1);
			}
		}).setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo arg0) {
				BLUserInfo userInfo = new BLUserInfo();
				userInfo.setUserId(arg0.getUID());
				userInfo.setToken(arg0.getToken());

				sBlSDK.getLoginNotifier().onSuccess(userInfo);
			}

			@Override
			public void onFailed(String arg0, String arg1) {
				sBlSDK.getLoginNotifier().onFailed(arg0, arg1);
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
			public void onFailed(String arg0, String arg1) {
				sBlSDK.getLogoutNotifier().onFailed(arg0, arg1);
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(UserInfo arg0) {
				BLUserInfo userInfo = new BLUserInfo();
				userInfo.setUserId(arg0.getUID());
				userInfo.setToken(arg0.getToken());

				// A successful account switch is reported to the game as a new login through the
				// login notifier.
				sBlSDK.getLoginNotifier().onSuccess(userInfo);
			}

			// Failed or cancelled switches are not passed on to the game.
			@Override
			public void onFailed(String arg0, String arg1) {

			}

			@Override
			public void onCancel() {

			}
		}).setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String arg0, String arg1, String arg2) {
				// Pay results are posted to the UI thread with the SDK's arguments.
				sActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						sBlSDK.getPayNotifier().onSuccess(arg0, arg1, arg2);
					}
				});
			}

			@Override
			public void onFailed(String arg0, String arg1, String arg2) {
				sActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						sBlSDK.getPayNotifier().onFailed(arg0, arg1, arg2);
					}
				});
			}

			@Override
			public void onCancel(String arg0) {
				sActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						sBlSDK.getPayNotifier().onCancel(arg0);
					}
				});
			}
		}).setExitNotifier(new ExitNotifier() {

			@Override
			public void onSuccess() {
				sBlSDK.getExitNotifier().onSuccess();
			}

			@Override
			public void onFailed(String arg0, String arg1) {
				sBlSDK.getExitNotifier().onFailed(arg0, arg1);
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
		return QuickSDK.getInstance().isShowExitDialog();
	}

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

	/**
	 * Permission results are not passed to the SDK.
	 */
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
	}

	public void setInitNotifier(BLInitNotifier BLInitNotifier) {
		mBLInitNotifier = BLInitNotifier;
	}

	public void setLoginNotifier(BLLoginNotifier BLLoginNotifier) {
		mBLLoginNotifier = BLLoginNotifier;
	}

	public void setLogoutNotifier(BLLogoutNotifier BLLogoutNotifier) {
		mBLLogoutNotifier = BLLogoutNotifier;
	}

	public void setPayNotifier(BLPayNotifier BLPayNotifier) {
		mBLPayNotifier = BLPayNotifier;
	}

	public void setExitNotifier(BLExitNotifier BLExitNotifier) {
		mBLExitNotifier = BLExitNotifier;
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
