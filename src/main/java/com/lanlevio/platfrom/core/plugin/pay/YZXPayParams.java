/*
 * Payment bean the game fills in before calling YZXSDK.onPayOrder. Gson turns its fields into the
 * order form under their own names, with the two int fields sent as decimal text. The server's
 * orderId is then written back into this same object.
 */
package com.lanlevio.platfrom.core.plugin.pay;

/**
 * 支付参数；price 以分计，orderID 是平台服务器下单后给的订单号
 */
public class YZXPayParams {
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * An int, so an unset level is sent as 0 instead of being left out like a null String.
     */
    private int roleLevel;
    private String partyName;
    private String productName;
    private String productDesc;
    /**
     * Sent as its decimal text; for example, 600 is sent as price=600.
     */
    private int price;
    /**
     * Null until onPayOrder succeeds, so Gson leaves it out of the order form itself.
     */
    private String orderID;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * This is the getter for orderID, despite its name.
     */
    public String onPayOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
}
