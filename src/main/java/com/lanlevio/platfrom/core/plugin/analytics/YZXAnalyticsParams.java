/*
 * Plain bean of role data that the game fills in and YZXSDK.submitInfo turns into the submit form
 * through Gson, adding the device OAID. Gson uses field names as keys, so serverid, rolename and
 * the rest are sent under exactly these names, and renaming a field renames its form key.
 */
package com.lanlevio.platfrom.core.plugin.analytics;

/**
 * 游戏提交的角色数据；type：2 创建角色，3 角色登录，4 角色升级
 */
public class YZXAnalyticsParams {
    /**
     * Every field is a String, so the form sends the values as they are; any field left null is
     * dropped by Gson and not sent at all.
     */
    private String type;
    private String serverid;
    private String servername;
    private String roleid;
    private String rolename;
    private String rolelevel;
    private String vip;
    private String moneyNum;
    private String partyName;
    /**
     * Kept as text like the other fields; no format is checked here.
     */
    private String roleCreateTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getServername() {
        return servername;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getRolelevel() {
        return rolelevel;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }
}
