/*
 * Lazily created singleton that forwards login and logout to QuickSDK's User. It reports the
 * player's role by copying BLGameRoleInfo into the SDK's GameRoleInfo.
 */
package org.telmefen.sdk;

import android.app.Activity;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;

import org.telmefen.data.BLGameRoleInfo;

public class BLUser {
   private static BLUser sBLUser = null;
   
   private BLUser(){
      
   }

   public static BLUser getInstance(){
      if (null == sBLUser) {
         sBLUser = new BLUser();
      }
      
      return sBLUser;
   }
   
   public void login(Activity activity, String title){
      // No login result comes back here. The only login-result path in this code is the login
      // adapter that BLSDK registers with QuickSDK.
      User.getInstance().login(activity);
   }
   
   /**
    * roleInfo must be non-null; isCreate goes to the SDK unchanged alongside the copied role.
    */
   public void setGameRoleInfo(Activity activity, BLGameRoleInfo roleInfo, boolean isCreate){
      // This copy mirrors BLPay.pay field for field, so both must change together when role fields
      // change.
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
      
      User.getInstance().setGameRoleInfo(activity, gameRoleInfo, isCreate);
   }
   
   public void logout(Activity activity){
      User.getInstance().logout(activity);
   }
}
