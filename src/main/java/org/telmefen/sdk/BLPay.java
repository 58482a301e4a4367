/*
 * Lazily created singleton that converts the game's role and order objects into QuickSDK entity
 * types and starts a payment with them.
 */
package org.telmefen.sdk;

import android.app.Activity;

import com.quicksdk.Payment;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.telmefen.data.BLGameRoleInfo;
import org.telmefen.data.BLOrderInfo;

/**
 * 支付管理类
 *
 */
public class BLPay {
   private static BLPay sBLPay = null;
   
   private BLPay(){
      
   }
   
   public static BLPay getInstance(){
      if (null == sBLPay) {
         sBLPay = new BLPay();
      }
      
      return sBLPay;
   }
   
   /**
    * Both orderInfo and roleInfo must be non-null, because their getters are called without
    * checks.
    */
   public void pay(Activity activity, BLOrderInfo orderInfo, BLGameRoleInfo roleInfo){
    
      // Each role field is copied one by one. A field added to BLGameRoleInfo reaches the SDK only
      // if a setter call is added here and in BLUser.setGameRoleInfo.
      GameRoleInfo gameRoleInfo = new GameRoleInfo();
      gameRoleInfo.setServerID(roleInfo.getServerID());
      gameRoleInfo.setServerName(roleInfo.getServerName());
      gameRoleInfo.setGameRoleName(roleInfo.getGameRoleName());
      gameRoleInfo.setGameRoleID(roleInfo.getGameRoleID());
      gameRoleInfo.setGameUserLevel(roleInfo.getGameUserLevel());
      gameRoleInfo.setVipLevel(roleInfo.getVipLevel());
      gameRoleInfo.setGameBalance(roleInfo.getGameBalance());
      gameRoleInfo.setGameUserLevel(roleInfo.getGameUserLevel());
      gameRoleInfo.setPartyName(roleInfo.getPartyName());
      gameRoleInfo.setRoleCreateTime(roleInfo.getRoleCreateTime());
      gameRoleInfo.setPartyId(roleInfo.getPartyId());
      gameRoleInfo.setGameRoleGender(roleInfo.getGameRoleGender());
      gameRoleInfo.setGameRolePower(roleInfo.getGameRolePower());
      gameRoleInfo.setPartyRoleId(roleInfo.getPartyRoleId());
      gameRoleInfo.setPartyRoleName(roleInfo.getPartyRoleName());
      gameRoleInfo.setProfessionId(roleInfo.getProfessionId());
      gameRoleInfo.setProfession(roleInfo.getProfession());
      gameRoleInfo.setFriendlist(roleInfo.getFriendlist());
      
      // Order fields are copied the same way; the game's own order id travels as the CpOrderID.
      OrderInfo sdkOrderInfo = new OrderInfo();
      sdkOrderInfo.setCpOrderID(orderInfo.getCpOrderID());
      sdkOrderInfo.setGoodsName(orderInfo.getGoodsName());
      sdkOrderInfo.setCount(orderInfo.getCount());
      sdkOrderInfo.setAmount(orderInfo.getAmount());
      sdkOrderInfo.setGoodsID(orderInfo.getGoodsID());
      sdkOrderInfo.setExtrasParams(orderInfo.getExtrasParams());
      
      // Nothing is returned here. The only pay-result path in this code is the PayNotifier that
      // BLSDK registers with QuickSDK.
      Payment.getInstance().pay(activity, sdkOrderInfo, gameRoleInfo);
   }

}
