// Stand-in for QuickSDK, the closed channel SDK (sign-in and billing), written from this project's callers.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User sInstance = new User();

    public static User getInstance() {
        return sInstance;
    }

    /**
     * Login here shows no screen: on the main thread it fails unless init succeeded, else reports
     * a random uid and token, while QuickSDK's login opens the channel's sign-in.
     */
    public void login(Activity activity) {
        QuickSDK.answer(new Runnable() {
            @Override
            public void run() {
                if (!Sdk.getInstance().initialised) {
                    QuickSDK.getInstance().loginNotifier.onFailed("login", "not initialised");
                    return;
                }
                UserInfo userInfo = new UserInfo();
                userInfo.uid = UUID.randomUUID().toString();
                userInfo.token = UUID.randomUUID().toString();
                QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
            }
        });
    }

    public void logout(Activity activity) {
        QuickSDK.answer(new Runnable() {
            @Override
            public void run() {
                QuickSDK.getInstance().logoutNotifier.onSuccess();
            }
        });
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.i("QuickSDK", "role server " + roleInfo.serverID + " role " + roleInfo.gameRoleID
                + " level " + roleInfo.gameUserLevel + " isCreate " + isCreate);
    }
}
