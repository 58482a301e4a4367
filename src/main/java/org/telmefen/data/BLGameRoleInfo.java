/*
 * Plain holder for a game role's server, identity, level, guild and profession details, all kept
 * as strings and passed through matching setters and getters with no validation.
 */
package org.telmefen.data;

public class BLGameRoleInfo {
    /**
     * Every field stays null until its setter is called, and numbers, times and lists are all
     * stored as text.
     */
    private String m_serverID;// 服务器ID
    private String m_serverName;// 服务器名称
    private String m_gameRoleName;// 角色名称
    private String m_gameRoleID;// 角色ID
    private String m_gameRoleBalance;// 角色游戏币数量
    private String m_vipLevel;// vip等级
    private String m_gameRoleLevel;// 角色等级
    private String m_partyName;// 公会名称
    /**
     * Creation time is kept as given; no date format is parsed or checked.
     */
    private String m_roleCreateTime;// 角色创建时间
    private String m_partyId;// 公会ID
    private String m_gameRoleGender;// 角色性别
    private String m_gameRolePower;// 角色战力
    /**
     * The guild role ID and name are separate from m_partyId and m_partyName; nothing keeps them
     * consistent.
     */
    private String m_partyRoleId;// 角色在公会的 ID
    private String m_partyRoleName;// 角色名称在公会的名称
    private String m_professionId;// 角色职业 ID
    private String m_profession;// 角色职业名称
    /**
     * The friend list is held as one string; any format for several friends is up to the caller.
     */
    private String m_friendlist;// 好友

    public void setServerID(String serverID) {
        this.m_serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.m_serverName = serverName;
    }

    public void setGameRoleName(String gameRoleName) {
        this.m_gameRoleName = gameRoleName;
    }

    public void setGameRoleID(String gameRoleID) {
        this.m_gameRoleID = gameRoleID;
    }

    /**
     * Stores into m_gameRoleBalance; getGameBalance reads the same field, so the method and field
     * names differ.
     */
    public void setGameBalance(String gameBalance) {
        this.m_gameRoleBalance = gameBalance;
    }

    public void setVipLevel(String vipLevel) {
        this.m_vipLevel = vipLevel;
    }

    /**
     * Stores the role level in m_gameRoleLevel, which getGameUserLevel reads back.
     */
    public void setGameUserLevel(String gameUserLevel) {
        this.m_gameRoleLevel = gameUserLevel;
    }

    public void setPartyName(String partyName) {
        this.m_partyName = partyName;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.m_roleCreateTime = roleCreateTime;
    }

    public void setPartyId(String partyId) {
        this.m_partyId = partyId;
    }

    public void setGameRoleGender(String gameRoleGender) {
        this.m_gameRoleGender = gameRoleGender;
    }

    public void setGameRolePower(String gameRolePower) {
        this.m_gameRolePower = gameRolePower;
    }

    public void setPartyRoleId(String partyRoleId) {
        this.m_partyRoleId = partyRoleId;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.m_partyRoleName = partyRoleName;
    }

    public void setProfessionId(String professionId) {
        this.m_professionId = professionId;
    }

    public void setProfession(String profession) {
        this.m_profession = profession;
    }

    public void setFriendlist(String friendlist) {
        this.m_friendlist = friendlist;
    }

    /**
     * Getters return the stored reference directly, which is null for any field never set.
     */
    public String getServerID() {
        return m_serverID;
    }

    public String getServerName() {
        return m_serverName;
    }

    public String getGameRoleName() {
        return m_gameRoleName;
    }

    public String getGameRoleID() {
        return m_gameRoleID;
    }

    public String getGameBalance() {
        return m_gameRoleBalance;
    }

    public String getVipLevel() {
        return m_vipLevel;
    }

    public String getGameUserLevel() {
        return m_gameRoleLevel;
    }

    public String getPartyName() {
        return m_partyName;
    }

    public String getRoleCreateTime() {
        return m_roleCreateTime;
    }

    public String getPartyId() {
        return m_partyId;
    }

    public String getGameRoleGender() {
        return m_gameRoleGender;
    }

    public String getGameRolePower() {
        return m_gameRolePower;
    }

    public String getPartyRoleId() {
        return m_partyRoleId;
    }

    public String getPartyRoleName() {
        return m_partyRoleName;
    }

    public String getProfessionId() {
        return m_professionId;
    }

    public String getProfession() {
        return m_profession;
    }

    public String getFriendlist() {
        return m_friendlist;
    }
}
