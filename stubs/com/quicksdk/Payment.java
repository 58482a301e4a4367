// Stand-in for QuickSDK, the closed channel SDK (sign-in and billing), written from this project's callers.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment sInstance = new Payment();

    public static Payment getInstance() {
        return sInstance;
    }

    /** Billing is not rebuilt: every order is answered unpaid. */
    public void pay(Activity activity, final OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i("QuickSDK", "pay order " + orderInfo.cpOrderID + " goods " + orderInfo.goodsID
                + " amount " + orderInfo.amount + " role " + roleInfo.gameRoleID);
        QuickSDK.answer(new Runnable() {
            @Override
            public void run() {
                QuickSDK.getInstance().payNotifier.onFailed(orderInfo.cpOrderID, "unpaid", "no billing service");
            }
        });
    }
}
