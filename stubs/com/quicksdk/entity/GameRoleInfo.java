// Stand-in for QuickSDK, the closed channel SDK (sign-in and billing), written from this project's callers.
package com.quicksdk.entity;

public class GameRoleInfo {
    public String serverID;
    public String serverName;
    public String gameRoleName;
    public String gameRoleID;
    public String gameUserLevel;
    public String vipLevel;
    public String gameBalance;
    public String partyName;
    public String roleCreateTime;
    public String partyId;
    public String gameRoleGender;
    public String gameRolePower;
    public String partyRoleId;
    public String partyRoleName;
    public String professionId;
    public String profession;
    public String friendlist;

    public void setServerID(String value) {
        serverID = value;
    }

    public void setServerName(String value) {
        serverName = value;
    }

    public void setGameRoleName(String value) {
        gameRoleName = value;
    }

    public void setGameRoleID(String value) {
        gameRoleID = value;
    }

    public void setGameUserLevel(String value) {
        gameUserLevel = value;
    }

    public void setVipLevel(String value) {
        vipLevel = value;
    }

    public void setGameBalance(String value) {
        gameBalance = value;
    }

    public void setPartyName(String value) {
        partyName = value;
    }

    public void setRoleCreateTime(String value) {
        roleCreateTime = value;
    }

    public void setPartyId(String value) {
        partyId = value;
    }

    public void setGameRoleGender(String value) {
        gameRoleGender = value;
    }

    public void setGameRolePower(String value) {
        gameRolePower = value;
    }

    public void setPartyRoleId(String value) {
        partyRoleId = value;
    }

    public void setPartyRoleName(String value) {
        partyRoleName = value;
    }

    public void setProfessionId(String value) {
        professionId = value;
    }

    public void setProfession(String value) {
        profession = value;
    }

    public void setFriendlist(String value) {
        friendlist = value;
    }
}
